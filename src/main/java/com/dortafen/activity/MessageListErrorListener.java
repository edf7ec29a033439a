/*
 * Handles a failed message-list load for MessageCenterActivity: it closes the loading dialog,
 * steps currentPage back, then calls listView j, b with a failure text, and h.
 */
package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class MessageListErrorListener implements Response.ErrorListener {
	MessageCenterActivity activity;

	MessageListErrorListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		// This undoes the load-more increment, so the next request repeats the failed page; page 3
		// goes back to 2, and page 1 stays at 1.
		if (this.activity.currentPage != 1) {
			this.activity.currentPage -= 1;
		}
		this.activity.listView.j();
		this.activity.listView.b("加载失败");
		this.activity.listView.h();
	}
}
