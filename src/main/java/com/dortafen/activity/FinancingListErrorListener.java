package com.dortafen.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed list load ends both refresh and load-more with a failure label and steps a later page back.
 */
final class FinancingListErrorListener implements Response.ErrorListener {
	final FinancingListActivity activity;

	FinancingListErrorListener(FinancingListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.i("dortafen", "理财产品数据获取失败 message=" + error.getMessage());
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
		// A failed load-more steps the page back, so the next one asks for the same page again.
		if (activity.currentPage != 1)
			activity.currentPage = activity.currentPage - 1;
		activity.listView.j();
		activity.listView.b("加载失败");
		activity.listView.h();
	}

}
