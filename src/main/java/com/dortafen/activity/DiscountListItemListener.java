/*
 * Opens the discount detail screen for a tapped row, storing shopList at that position in
 * SessionState.currentItem; unlike DiscountItemClickListener2, the position is used with no
 * offset.
 */
package com.dortafen.activity;

import android.content.Intent;

import com.dortafen.model.ProductInfo;
import com.dortafen.state.SessionState;

//当ListView某一项被点击时，获取该项
final class DiscountListItemListener implements zrc.widget.x{
	final DiscountActivity activity;//DiscountActivity对象
	
	DiscountListItemListener(DiscountActivity activity){//构造函数
		this.activity=activity;//类对象赋值
	}
	
	@Override
	public final void a(int position) {
		// With an empty list, a tap does nothing.
		if(activity.shopList.size()!=0){//产品信息list大小不是0，不空
			SessionState.currentItem=(ProductInfo)activity.shopList.get(position);//选中项信息保存到currentItem静态变量
			Intent intent=new Intent(activity, DiscountDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
