/*
 * Runnable that opens MainActivity and then finishes the welcome activity, so pressing back does
 * not return to it.
 */
package com.dortafen.activity;

import android.content.Intent;

final class OpenMainRunnable implements Runnable{
	final WelcomeActivity activity;//WelcomeActivity对象
	
	OpenMainRunnable(WelcomeActivity activity){//构造函数
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		Intent intent=new Intent(activity, MainActivity.class);//获取MainActivity类对象
		activity.startActivity(intent);//启动MainActivity
		activity.finish();
	}

}
