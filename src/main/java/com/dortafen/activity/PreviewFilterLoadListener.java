/*
 * Stores the filter options returned for PreviewActivity. With state "1", data is parsed once into
 * shopResult, and its area, nearby, district and category lists are copied to the activity fields
 * that PreviewFilterItemClickListener reads by position. Any other state toasts msg. Empty data
 * toasts a notice, and a JSON error is only printed.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class PreviewFilterLoadListener implements Response.Listener<String> {

	PreviewActivity activity;

	PreviewFilterLoadListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onResponse(String data) {
		Log.i("dortafen", "获取筛选条件请求成功=" + data);
		if ((data == null) || (data.equals(""))) {
			CommonUtils.showToast(activity, "获取筛选条件，未返回数据");
			return;
		}
		try {
			JSONObject responseObj = new JSONObject(data);
			String resultState = responseObj.getString("state");
			if (resultState.equals("1")) {
				activity.shopResult = JsonParser
						.parseFilterOptionsObject(responseObj
								.getString("data"));
				activity.allAreaList = activity.shopResult.getAllAreaOptions();
				activity.nearbyList = activity.shopResult.getNearOptions();
				activity.districtList = activity.shopResult.getDistricts();
				activity.classList = activity.shopResult.getCategories();
			} else {
				CommonUtils.showToast(activity, responseObj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
