/*
 * Handles a failed change-password request for ChangePasswordActivity: it logs the Volley error
 * message, closes the progress dialog when one exists, and shows a fixed toast about a timed-out
 * request.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangePasswordErrorListener implements Response.ErrorListener {
	ChangePasswordActivity activity;

	ChangePasswordErrorListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.i("dortafen", "change password msg=" + error.getMessage());

		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
		CommonUtils.showToast(this.activity, "请求超时，请检查网络");
	}
}
