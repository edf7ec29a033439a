package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

/**
 * 
 *
 * errorlisten
 */
class ChangePasswordErrorListener implements com.a.a.v {
	ChangePasswordActivity activity;

	ChangePasswordErrorListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ab error) {
		Log.i("dortafen", "change password msg=" + error.getMessage());

		if (this.activity.progressDialog != null) {
			this.activity.progressDialog.dismiss();
		}
		CommonUtils.showToast(this.activity, "请求超时，请检查网络");
	}
}
