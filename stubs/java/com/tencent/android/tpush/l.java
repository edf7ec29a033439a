// Stand-in for the push service's set-tag result.
package com.tencent.android.tpush;

public class l {
	private final String tag;

	l(String tag) {
		this.tag = tag;
	}

	public String a() {
		return tag;
	}
}
