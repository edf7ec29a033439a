/*
 * Applies the financing-list reply to FinancingListActivity. It closes the loading dialog, fills
 * listItems through JsonParser.parseFinancingList and redraws the list. It then ends the list
 * view's refresh or load-more with listView calls chosen by currentPage.
 */
package com.dortafen.activity;

import android.util.Log;
import android.widget.Toast;

import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class FinancingListResponseListener implements Response.Listener<String> {
	final FinancingListActivity activity;

	FinancingListResponseListener(FinancingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		Log.i("dortafen", "理财产品数据获取成功 content=" + data);
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		// A null or empty body, like an unreadable one, ends the list view's refreshing or loading
		// state with a failure label.
		if(data != null && !data.equals("")){
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.getString("state").equals("1")) {
					// FinancingLoadMoreListener compares currentPage against this total to decide
					// whether another page exists.
					activity.totalPages = jsonObject.getInt("msg"); // page总数
					// Later pages are appended by the parser into the same list.
					if (activity.currentPage == 1) 
						activity.listItems.clear();
					
					JsonParser.parseFinancingList(jsonObject.getString("data"), activity.listItems);
					activity.listAdapter.notifyDataSetChanged();
				} else if (jsonObject.getString("state").equals("0")) {
					Toast.makeText(activity.context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
					activity.listItems.clear();
					JsonParser.parseFinancingList(jsonObject.getString("data"), activity.listItems);
					activity.listAdapter.notifyDataSetChanged();
				}
				
				// Both state "1" and state "0" reach this, as does any other state, which leaves
				// the list unchanged.
				if (activity.currentPage == 1) {
					activity.listView.a("加载成功");
					activity.listView.h();
				} else {
					activity.listView.i();
					activity.listView.h();
				}
			} catch (JSONException e) {
				// A JSON failure leaves listItems as it is, and currentPage is not stepped back
				// here, unlike in FinancingListErrorListener.
				e.printStackTrace();
				Toast.makeText(activity.context, "数据获取失败", Toast.LENGTH_SHORT).show();
				activity.listView.j();
				activity.listView.b("加载失败");
				activity.listView.h();
			}
		} else {
			activity.listView.b("加载失败");
			activity.listView.h();
		}
	}

}
