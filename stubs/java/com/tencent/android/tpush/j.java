// Stand-in for the push service's registration result.
package com.tencent.android.tpush;

public class j {
	private final String account;

	j(String account) {
		this.account = account;
	}

	/** The account registered. */
	public String a() {
		return "account=" + account;
	}
}
