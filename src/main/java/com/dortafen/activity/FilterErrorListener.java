/*
 * Handles a failed request for partner filter options by only logging the error message; no toast
 * is shown and the activity's option lists keep whatever values they already had.
 */
package com.dortafen.activity;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//获取合作筛选信息，失败监听
final class FilterErrorListener implements Response.ErrorListener{
	final DiscountActivity activity;//DiscountActivity对象
	
	FilterErrorListener(DiscountActivity activity){//构造函数
		this.activity=activity;//DiscountActivity对象赋值
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.i("dortafen", "获取合作筛选条件请求失败="+error.getMessage());
	}
}
