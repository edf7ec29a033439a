/*
 * Handles a failed login by logging the error and asking the user to check the network, then still
 * calling activity.startDelayedEntry, as the success path does.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//登录，失败监听
final class LoginErrorListener2 implements Response.ErrorListener{
	final WelcomeActivity activity;//WelcomeActivity对象
	
	LoginErrorListener2(WelcomeActivity activity){//构造函数
		this.activity=activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.i("dortafen", "login error message"+error.getMessage());//登录错误信息
		CommonUtils.showToast(activity, "登录失败，请检查网络");
		activity.startDelayedEntry();
	}
}
