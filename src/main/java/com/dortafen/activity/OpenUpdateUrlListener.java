/*
 * Opens UpdateUrlActivity on click, whose save button stores a new "url" value; the card screen
 * stays on the back stack beneath it.
 */
package com.dortafen.activity;

import android.content.Intent;
import android.view.View;

//跳转更改地址页面
final class OpenUpdateUrlListener implements View.OnClickListener{
	final TianjintongActivity activity;//TianjintongActivity对象
	
	OpenUpdateUrlListener(TianjintongActivity activity){//构造函数
		this.activity=activity;//TianjintongActivity对象赋值
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(activity, UpdateUrlActivity.class);//获取UpdateUrlActivity类对象
		activity.startActivity(intent);//UpdateUrlActivity跳转	
	}
}
