package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

//登录，失败监听
final class LoginErrorListener2 implements com.a.a.v{
	final WelcomeActivity activity;//WelcomeActivity对象
	
	LoginErrorListener2(WelcomeActivity activity){//构造函数
		this.activity=activity;
	}
	
	@Override
	public final void a(com.a.a.ab serverError) {
		Log.i("dortafen", "login error message"+serverError.getMessage());//登录错误信息
		CommonUtils.showToast(activity, "登录失败，请检查网络");
		activity.startDelayedEntry();
	}
}
