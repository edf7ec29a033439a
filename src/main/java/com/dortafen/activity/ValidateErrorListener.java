/*
 * Error side of the verification code request built by ValidateCodeRequest2. That request's retry
 * policy allows no retries, so each failed request reaches this listener once, and the Volley
 * error message is logged here.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ValidateErrorListener implements Response.ErrorListener
{
	final RequestTJTCardActivity activity;
	ValidateErrorListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error)
	{
		// Any request error closes the dialog, shows a toast and resets the verify button.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		Log.i("dortafen",
		"获取验证码失败  data=" + error.getMessage());
		CommonUtils.showToast(activity, "验证码获取失败");
		activity.resetVerifyButton(activity.countdownThread);
	}
	
}
