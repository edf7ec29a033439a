/*
 * Opens the partner detail screen for the tapped partner, passing that entry of the activity's
 * cooperationShopList as the "cooperation" extra.
 */
package com.dortafen.activity;

import android.content.Intent;

import java.io.Serializable;

//合作商户项点击时，对应的推荐项
final class CooperationItemClickListener implements zrc.widget.x{
	final DiscountActivity activity;//对应的Activity
	
	CooperationItemClickListener(DiscountActivity activity){//确定对象
		this.activity=activity;
	}
	
	@Override
	public final void a(int position){
		Intent intent=new Intent(activity, CooperationDetailsActivity.class);//合作商详情界面
		// position indexes the list directly, and the entry must be Serializable for this cast to
		// succeed.
		intent.putExtra("cooperation",(Serializable)activity.cooperationShopList.get(position));//传递数据给商户信息界面
		activity.startActivity(intent);//启动合作商户细节界面
	}
}
