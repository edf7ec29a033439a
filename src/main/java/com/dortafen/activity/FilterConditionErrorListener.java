package com.dortafen.activity;

import android.util.Log;

final class FilterConditionErrorListener implements com.a.a.v {
	
	final DiscountActivity discountActivity;
	
	FilterConditionErrorListener(DiscountActivity discountActivity) {
		this.discountActivity = discountActivity;
	}

	@Override
	public final void a(com.a.a.ab error) {
		Log.i("dortafen", "获取筛选条件请求失败="+error.getMessage());
	}

}
