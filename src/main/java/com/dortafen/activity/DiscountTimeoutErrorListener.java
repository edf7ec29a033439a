/*
 * Handles a failed unfiltered discount request. It closes the loading dialog, logs the error and
 * shows a network toast. Like DiscountErrorListener, it steps currentPage back for a failed later
 * page and signals a failed first-page refresh, but it leaves the search keyword unchanged.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

// 获取优惠数据请求失败时的监听器
final class DiscountTimeoutErrorListener implements Response.ErrorListener
{
	final PreviewActivity activity;
	DiscountTimeoutErrorListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		Log.i("dortafen",
				"获取优惠数据error msg=" + error.getMessage());
		CommonUtils.showToast(activity, "请求超时，请检查网络");
		if (activity.currentPage != 1) {
			activity.currentPage--;
			activity.discountListView.j();
			activity.discountListView.h();
			Log.i("dortafen", "加载失败");
		} else {
			activity.discountListView.m();
			Log.i("dortafen", "刷新失败");
		}
	}
}
