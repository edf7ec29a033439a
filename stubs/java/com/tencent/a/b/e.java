// Stand-in for the device-id SDK's storage slot: keeps the id in one place.
package com.tencent.a.b;

import android.content.Context;
import android.util.Log;

public abstract class e {
	final Context context;

	e(Context context) {
		this.context = context;
	}

	abstract String read() throws Exception;

	abstract void write(String text) throws Exception;

	/** The stored id, or null. */
	public final com.tencent.a.a.a_2 c() {
		try {
			String text = read();
			return text == null ? null : new com.tencent.a.a.a_2(text);
		} catch (Exception ex) {
			Log.w("MID", ex);
			return null;
		}
	}

	public final void a(com.tencent.a.a.a_2 info) {
		try {
			write(info.b());
		} catch (Exception ex) {
			Log.w("MID", ex);
		}
	}
}
