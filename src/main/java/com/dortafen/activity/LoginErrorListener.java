package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

class LoginErrorListener implements com.a.a.v {
	LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ab error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		Log.i("dortafen", "login error message" + error.getMessage());
		CommonUtils.showToast(activity, "登录失败，请检查网络");
	}
}
