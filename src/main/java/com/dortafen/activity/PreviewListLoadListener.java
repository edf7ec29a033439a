/*
 * Applies a message-page response to PreviewActivity. State "1" reads msg as messageTotalPages and
 * parses data into notices. Page 1 replaces messageList, later pages append to it, and the adapter
 * is notified both times. State "0" toasts msg. Bad JSON toasts a failure and shows a failure text
 * on messageListView.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class PreviewListLoadListener implements Response.Listener<String> {
	PreviewActivity activity;

	PreviewListLoadListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		Log.i("dortafen", "获取消息中心请求成功  content=" + data);
		if ((data == null) || (data.equals("")))
			return;
		try {
			JSONObject responseObj = new JSONObject(data);
			String resultState = responseObj.getString("state");
			if (resultState.equals("1")) {
				activity.messageTotalPages = Integer.parseInt(responseObj
						.getString("msg"));
				Log.i("dortafen", "message data=" + responseObj.getString("data"));

				// Paging here follows messageCurrentPage, which PreviewLoadMoreListener advances;
				// after pages 1 and 2 of 10 rows each, the list holds 20 rows.
				if (activity.messageCurrentPage == 1) {
					activity.messageList.clear();
					activity.messageList.addAll(JsonParser
							.parseNoticeList(responseObj.getString("data")));
					activity.messageAdapter
							.notifyDataSetChanged();
				} else {
					activity.messageList.addAll(JsonParser
							.parseNoticeList(responseObj.getString("data")));
					activity.messageAdapter
							.notifyDataSetChanged();
				}
				// Page 1 calls a with a success text and then h; later pages call only i.
				if (activity.messageCurrentPage == 1) {
					activity.messageListView.a("加载成功");
					activity.messageListView.h();
				} else {
					activity.messageListView.i();
				}
			} else if (resultState.equals("0")) {
				// 请求失败
				CommonUtils
						.showToast(activity, responseObj.getString("msg"));
				activity.messageListView.h();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			CommonUtils.showToast(activity, "数据获取失败");
			activity.messageListView.b("加载失败");
			activity.messageListView.h();
		}
	}
}
