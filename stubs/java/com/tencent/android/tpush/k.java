// Stand-in for the push service's shown-notification result.
package com.tencent.android.tpush;

public class k {
	private final String content;

	k(String content) {
		this.content = content;
	}

	public String a() {
		return content;
	}
}
