/*
 * Handles the reply to a filtered discount query in the same shape as
 * DiscountListResponseListener2. Here the list view's completion calls carry text labels, and an
 * empty body produces a toast. State "1" sets the page count and replaces or appends rows, state
 * "0" ends the load and empties page 1, and malformed JSON reports failure and steps a later page
 * back.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

// 通过条件筛选优惠数据的响应监听器
final class FilterResponseListener implements Response.Listener<String>
{
	final PreviewActivity activity;
	FilterResponseListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(String data)
	{
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		Log.i("dortafen", "通过条件筛选优惠数据请求成功=" + data);
		if (data != null && !data.equals("")) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				String state = jsonObject.getString("state");
				if (state.equals("1")) {
					// msg must hold a decimal integer such as "3". A non-numeric value raises
					// NumberFormatException, which the JSONException catch below does not handle.
					activity.totalPages = Integer.parseInt(jsonObject
					.getString("msg"));
					if (activity.currentPage == 1) {
						// Page 1 is cleared and redrawn before parsing, so the list stays empty if
						// the parse then yields null.
						if (activity.discounts != null) {
							activity.discounts.clear();
							activity.discountAdapter.notifyDataSetChanged();
						}
						List list = JsonParser.parseDiscountList(jsonObject
						.getString("data"));
						if (list != null) {
							activity.discounts.addAll(list);
							activity.discountAdapter.notifyDataSetChanged();
						}
					} else {
						activity.discounts.addAll(JsonParser
						.parseDiscountList(jsonObject.getString("data")));
						activity.discountAdapter.notifyDataSetChanged();
					}
					if (activity.currentPage == 1) {
						activity.discountListView.a("加载成功");
						activity.discountListView.h();
					} else {
						activity.discountListView.i();
					}
				} else if (state.equals("0")) {
					// On state "0", a later page only ends the load-more and keeps currentPage,
					// unlike the failure paths.
					if (activity.currentPage != 1) {
						activity.discountListView.j();
						activity.discountListView.h();
					}
					if (activity.currentPage == 1) {
						if (activity.discounts != null) {
							activity.discounts.clear();
						}
						activity.discountAdapter.notifyDataSetChanged();
						activity.discountListView.a("加载成功");
						activity.discountListView.h();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.discountListView.b("加载失败");
				activity.discountListView.h();
				// A failed later page steps currentPage back, so a retry requests the same page
				// again; page 1 stays 1.
				if (activity.currentPage != 1) {
					activity.currentPage--;
				}
			}
		} else {
			CommonUtils.showToast(activity, "未返回数据");
		}
	}
}
