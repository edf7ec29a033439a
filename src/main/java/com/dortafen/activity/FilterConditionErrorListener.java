/*
 * Logs the failure message when the filter-options request fails; the discount screen keeps
 * whatever filter lists it already holds.
 */
package com.dortafen.activity;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class FilterConditionErrorListener implements Response.ErrorListener {
	
	final DiscountActivity discountActivity;
	
	FilterConditionErrorListener(DiscountActivity discountActivity) {
		this.discountActivity = discountActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Log.i("dortafen", "获取筛选条件请求失败="+error.getMessage());
	}

}
