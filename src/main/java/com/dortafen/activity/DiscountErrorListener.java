/*
 * On a failed filtered discount request, closes the loading dialog and rolls back paging. A failed
 * later page steps currentPage back, so the next load-more asks for it again. The search keyword
 * is cleared in both cases.
 */
package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 条件筛选获取优惠数据请求失败的监听器
final class DiscountErrorListener implements Response.ErrorListener
{
	final PreviewActivity activity;
	DiscountErrorListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (activity.currentPage != 1) {
			activity.currentPage--;
			activity.discountListView.j();
			activity.discountListView.h();
		} else {
			activity.discountListView.m();
		}
		activity.searchKeyword = "";
	}
}
