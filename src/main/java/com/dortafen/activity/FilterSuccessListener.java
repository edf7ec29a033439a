/*
 * Parses the partner filter options reply into activity.cooperationFilter and copies its area,
 * nearby, district and category option lists onto the activity. The search and load-more listeners
 * then read those lists by selected index. Any state other than "1" shows the server's msg text.
 */
package com.dortafen.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

final class FilterSuccessListener implements Response.Listener<String>{
	final DiscountActivity activity;//DiscountActivity对象
	
	FilterSuccessListener(DiscountActivity activity){//构造函数
		this.activity=activity;
	}

	@Override
	public final void onResponse(String responseData) {//response返回结果
		Log.i("dortafen", "获取合作商户筛选条件请求成功="+responseData);
		if(responseData!=null&&!responseData.equals("")){
			try {
				JSONObject jsonObject=new JSONObject(responseData);//创建JSONObject对象
				
				String state=jsonObject.getString("state");
				if(state.equals("1")){//成功
					// The four lists are replaced only on success; after a parse error they keep
					// their earlier values.
					activity.cooperationFilter=JsonParser.parseFilterOptions(jsonObject.getString("data"));//解析筛选项
					activity.allAreaNames=activity.cooperationFilter.getAllAreaOptions();
					activity.nearNames=activity.cooperationFilter.getNearOptions();
					activity.districtNames=activity.cooperationFilter.getDistricts();
					activity.categoryNames=activity.cooperationFilter.getCategories();	
				}else{
					CommonUtils.showToast(activity, jsonObject.getString("msg"));
				}				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}else{
			CommonUtils.showToast(activity, "获取筛选条件，未返回数据");
		}
	}
}
