// Stand-in for the device-id SDK's system-settings slot.
package com.tencent.a.b;

import android.content.Context;
import android.provider.Settings;

public final class d extends e {
	private static final String KEY = "com.tencent.mid";

	public d(Context context) {
		super(context);
	}

	@Override
	String read() {
		return Settings.System.getString(context.getContentResolver(), KEY);
	}

	@Override
	void write(String text) {
		Settings.System.putString(context.getContentResolver(), KEY, text);
	}
}
