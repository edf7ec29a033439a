/*
 * Opens the map screen for the partner shown in CooperationDetailsActivity, passing its name as
 * the "title" extra and its location as the "cooperation_location" extra; activity.cooperation
 * must be set before a click.
 */
package com.dortafen.activity;

import android.content.Intent;
import android.view.View;

//选地图
final class MapClickListener implements View.OnClickListener{
	final CooperationDetailsActivity activity;//对应的Activity句柄
	
	MapClickListener(CooperationDetailsActivity activity){//构造函数
		this.activity=activity;//Activity句柄传递
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(activity, MapActivity.class);//跳转MapActivity
		intent.putExtra("title", activity.cooperation.getName());//公司名字
		intent.putExtra("cooperation_location",activity.cooperation.getLocation());//公司地址
		activity.startActivity(intent);//MapActivity启动
	}
}
