// Stand-in for the analytics service: times each screen's visit and logs it, sending nothing.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
	private static final Map<String, Long> resumedAt = new HashMap<String, Long>();

	public static void onResume(Context context) {
		resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
	}

	public static void onPause(Context context) {
		Long start = resumedAt.remove(context.getClass().getName());
		if (start != null) {
			Log.d("MobclickAgent", context.getClass().getSimpleName() + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
		}
	}
}
