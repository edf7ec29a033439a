// Stand-in for the device-id SDK's id record: the id and whether it looks valid.
package com.tencent.a.a;

public final class a_2 {
	private final String id;

	public a_2(String id) {
		this.id = id;
	}

	/** Valid: an id is there. */
	public boolean a() {
		return id != null && id.trim().length() != 0;
	}

	public String b() {
		return id;
	}
}
