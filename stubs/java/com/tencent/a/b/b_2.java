// Stand-in for the device-id SDK's shared-preferences slot.
package com.tencent.a.b;

import android.content.Context;

public final class b_2 extends e {
	private static final String KEY = "mid";

	public b_2(Context context) {
		super(context);
	}

	@Override
	String read() {
		return context.getSharedPreferences("com.tencent.mid", Context.MODE_PRIVATE).getString(KEY, null);
	}

	@Override
	void write(String text) {
		context.getSharedPreferences("com.tencent.mid", Context.MODE_PRIVATE).edit().putString(KEY, text).commit();
	}
}
