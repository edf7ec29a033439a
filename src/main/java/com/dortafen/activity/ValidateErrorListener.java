package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

final class ValidateErrorListener implements com.a.a.v
{
	final RequestTJTCardActivity activity;
	ValidateErrorListener(RequestTJTCardActivity rTJTCardActivity)
	{
		activity = rTJTCardActivity;
	}
	
	@Override
	public final void a(com.a.a.ab abError)
	{
		// Any request error closes the dialog, shows a toast and resets the verify button.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		Log.i("dortafen",
		(new StringBuilder("获取验证码失败  data=")).append(
				abError.getMessage()).toString());
		CommonUtils.showToast(activity, "验证码获取失败");
		activity.resetVerifyButton(activity.countdownThread);
	}
	
}
