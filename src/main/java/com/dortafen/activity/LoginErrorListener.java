/*
 * Handles a failed login request for LoginActivity: it closes the loading dialog when one exists,
 * logs the Volley message, and shows a fixed toast asking the user to check the network.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
	LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		Log.i("dortafen", "login error message" + error.getMessage());
		CommonUtils.showToast(activity, "登录失败，请检查网络");
	}
}
