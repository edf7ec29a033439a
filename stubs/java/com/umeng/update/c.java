// Stand-in for the update service: answers the check from a version set by setNewVersion (no server), shows a dialog.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class c {
	private static boolean wifiOnly = true, autoPopup = true;
	private static l listener;
	private static String newVersion;

	/** Checks on any network, not only Wi-Fi. */
	public static void a() {
		wifiOnly = false;
	}

	/** Leaves the dialog to the listener. */
	public static void b() {
		autoPopup = false;
	}

	public static void a(l updateListener) {
		listener = updateListener;
	}

	/** The version the next check finds; null: none. */
	public static void setNewVersion(String version) {
		newVersion = version;
	}

	/** Runs the check and answers the listener. */
	public static void a(Context context) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		p response = new p();
		// No server is asked, so the listener is answered at once and never gets status 3
		// (time-out).
		int status = 1;
		if (wifiOnly && (network == null || network.getType() != ConnectivityManager.TYPE_WIFI)) {
			status = 2;
		} else if (newVersion != null) {
			status = 0;
			response.c_3 = newVersion;
		}
		if (status == 0 && autoPopup) {
			a(context, response);
		}
		if (listener != null) {
			listener.a(status, response);
		}
	}

	/** Shows the update dialog. */
	public static void a(Context context, p response) {
		new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("新版本 " + response.c_3)
				.setPositiveButton("确定", null).show();
	}
}
