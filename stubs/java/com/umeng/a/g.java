// Stand-in for the analytics service under its other name: hands on to MobclickAgent.
package com.umeng.a;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public final class g {

	/** onPause. */
	public static void a(Context context) {
		MobclickAgent.onPause(context);
	}

	/** onResume. */
	public static void b(Context context) {
		MobclickAgent.onResume(context);
	}
}
