// Stand-in for the push service: registers and unregisters locally (no server), reporting to the app's push receiver.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class h {
	/** Extra of an activity intent opened from a push notification: the notification's content. */
	static final String CLICKED = "com.tencent.android.tpush.clicked";

	/** Registers with an account. */
	public static void a(Context context, String account) {
		feedback(context, "register", account);
	}

	/** Turns push on; returns the clicked notification that opened this activity, or null. */
	public static f b(Context context) {
		feedback(context, "register", "");
		if (context instanceof Activity && ((Activity) context).getIntent() != null
				&& ((Activity) context).getIntent().hasExtra(CLICKED)) {
			return new f(((Activity) context).getIntent());
		}
		return null;
	}

	/** Turns push off. */
	public static void c(Context context) {
		feedback(context, "unregister", null);
	}

	private static void feedback(Context context, String operation, String data) {
		context.sendBroadcast(new Intent(XGPushBaseReceiver.FEEDBACK).setPackage(context.getPackageName())
				.putExtra(XGPushBaseReceiver.OPERATION, operation).putExtra(XGPushBaseReceiver.DATA, data));
	}
}
