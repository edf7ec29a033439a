// Stand-in for the push service's receiver base: turns the service's feedback broadcasts into the result callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
	static final String FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
	static final String OPERATION = "operation", DATA = "data";

	@Override
	public void onReceive(Context context, Intent intent) {
		String operation = intent.getStringExtra(OPERATION);
		if ("register".equals(operation)) {
			a(new j(intent.getStringExtra(DATA)));
		} else if ("unregister".equals(operation)) {
			a();
		}
	}

	/** Notification shown. */
	public abstract void a(k result);

	/** Notification clicked. */
	public abstract void a(f result);

	/** Tag set. */
	public abstract void a(l result);

	/** Tag deleted. */
	public abstract void a(String result);

	/** Unregistered. */
	public abstract void a();

	/** Tag set. */
	public abstract void b(String result);

	/** Registered. */
	public abstract void a(j result);
}
