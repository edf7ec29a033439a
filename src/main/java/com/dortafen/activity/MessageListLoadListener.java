/*
 * Applies a message-list response to MessageCenterActivity. With state "1", msg is read as the
 * total page count and data is parsed into notices. Page 1 replaces messageList, later pages
 * append to it, and the adapter is notified in both cases. State "0" toasts msg. A JSON error
 * toasts a failure and passes a failure text to listView.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class MessageListLoadListener implements Response.Listener<String> {
	MessageCenterActivity activity;

	MessageListLoadListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		Log.i("dortafen", "获取消息中心请求成功  content=" + data);
		if ((data == null) || (data.equals("")))
			return;
		try {
			JSONObject responseObj = new JSONObject(data);
			String resultState = responseObj.getString("state");
			if (resultState.equals("1")) {
				// On success, msg carries the page count; for example, "5" lets
				// MessageLoadMoreListener keep advancing until currentPage reaches 5.
				this.activity.totalPages = Integer.parseInt(responseObj
						.getString("msg"));
				Log.i("dortafen", "message data=" + responseObj.getString("data"));

				// Page 1 starts the list over, so old rows are cleared first; loading page 2 after
				// a 10-item page 1 adds to those 10 rows.
				if (this.activity.currentPage == 1) {
					this.activity.messageList.clear();
					this.activity.messageList.addAll(JsonParser
							.parseNoticeList(responseObj.getString("data")));
					this.activity.adapter.notifyDataSetChanged();
				} else {
					this.activity.messageList.addAll(JsonParser
							.parseNoticeList(responseObj.getString("data")));
					this.activity.adapter.notifyDataSetChanged();
				}
				if (this.activity.currentPage == 1) {
					this.activity.listView.a("加载成功");
					this.activity.listView.h();
				} else {
					this.activity.listView.i();

					this.activity.listView.h();
				}
			} else if (resultState.equals("0")) {
			
				CommonUtils.showToast(this.activity, responseObj.getString("msg"));
				this.activity.listView.h();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			CommonUtils.showToast(this.activity, "数据获取失败");
			this.activity.listView.b("加载失败");
			this.activity.listView.h();
		}
	}
}
