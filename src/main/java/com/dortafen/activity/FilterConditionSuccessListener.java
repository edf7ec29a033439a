/*
 * Parses the filter-options response. When state is 1, it stores the parsed filter object and its
 * area, nearby, district and category lists on DiscountActivity for the filter panel; any other
 * state shows the server's msg as a toast.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class FilterConditionSuccessListener implements Response.Listener<String> {
	
	final DiscountActivity discountActivity;
	
	FilterConditionSuccessListener(DiscountActivity discountActivity) {
		this.discountActivity = discountActivity;
	}

	@Override
	public final void onResponse(String result) {
		Log.i("dortafen", "获取筛选条件请求成功="+result );
		// A null or empty body leaves the existing lists untouched.
		if(result==null || result.equals("")){
			CommonUtils.showToast(discountActivity, "获取筛选条件，未返回数据");
			return ; 
		}
		
		try {
			JSONObject jsonObject=new JSONObject(result);
			String state=jsonObject.getString("state");
			if(state.equals("1")){
				discountActivity.discountFilter = JsonParser.parseFilterOptionsObject(jsonObject.getString("data"));
				discountActivity.allAreaNames=discountActivity.discountFilter.getAllAreaOptions();
				discountActivity.nearNames=discountActivity.discountFilter.getNearOptions();
				discountActivity.districtNames=discountActivity.discountFilter.getDistricts();
				discountActivity.categoryNames=discountActivity.discountFilter.getCategories();
				
			}else{
				CommonUtils.showToast(discountActivity,jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			// A malformed body is only printed to the stack trace, and no toast is shown.
			e.printStackTrace();
		}
	}

}
