/*
 * On a failed PreviewActivity message load, it closes the loading dialog if one is shown, then
 * calls messageListView j, b with a failure text, and h. The page counter is left unchanged.
 */
package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PreviewListErrorListener implements Response.ErrorListener {

	PreviewActivity activity;

	PreviewListErrorListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.messageListView.j();
		activity.messageListView.b("加载失败");
		activity.messageListView.h();
	}
}
