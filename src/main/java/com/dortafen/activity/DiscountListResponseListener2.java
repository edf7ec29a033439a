/*
 * Handles the unfiltered discount list reply. On state "1" it stores the total page count from
 * msg, replaces the rows on page 1 or appends them on later pages, and signals the list view that
 * the refresh or load-more finished. On state "0" it ends the load and empties the list on page 1.
 * Malformed JSON shows a toast and steps a later page back.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

// 完成获取优惠数据后的监听器
final class DiscountListResponseListener2 implements Response.Listener<String>
{
	final PreviewActivity activity;
	private int flag;
	private DiscountListResponseListener2(PreviewActivity activity)
	{
		this.activity = activity;
		flag = 0;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	DiscountListResponseListener2(PreviewActivity activity, byte byte0)
	{
		this(activity);
	}

	@Override
	public final void onResponse(String data)
	{
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		Log.i("dortafen",
				"获取优惠数据 success data=" + data);
		// Bodies that are null, empty or the literal text "null" leave the rows and currentPage
		// unchanged.
		if (data != null && !data.equals("") && !data.equals("null")) {
			try {
				JSONObject jsonObject = new JSONObject(data);
				String state = jsonObject.getString("state");
				if (state.equals("1")) {
					// msg carries the total page count; for example, 5 means pages 1 to 5 exist.
					activity.totalPages = jsonObject.getInt("msg");
					Log.i("lwx",
							"pageCount=" + jsonObject.getInt("msg"));
					if (activity.currentPage == 1) {
						List list = JsonParser.parseDiscountList(jsonObject
								.getString("data"));
						// On page 1, a null parse result keeps the old rows, because the clear
						// happens only when new rows arrive.
						if (list != null) {
							if (activity.discounts != null) {
								activity.discounts.clear();
							}
							activity.discounts.addAll(list);
							activity.discountAdapter.notifyDataSetChanged();
						}
					} else {
						// Later pages are added after the existing rows without clearing them.
						activity.discounts.addAll(JsonParser.parseDiscountList(jsonObject
								.getString("data")));
						Log.i("dortafen",
								"当前listview size=" + activity.discounts.size());
						activity.discountAdapter.notifyDataSetChanged();
					}
					if (activity.currentPage == 1) {
						activity.discountListView.l();
						activity.discountListView.h();
						Log.i("path", "刷新页面");
					} else {
						activity.discountListView.i();
						Log.i("path", "加载更多");
					}
				} else if (jsonObject.getString("state").equals("0")) {
					if (activity.currentPage != 1) {
						activity.discountListView.j();
						activity.discountListView.h();
					}
					if (activity.currentPage == 1) {
						if (activity.discounts != null) {
							activity.discounts.clear();
						}
						activity.discountAdapter.notifyDataSetChanged();
						activity.discountListView.l();
						activity.discountListView.h();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				CommonUtils.showToast(activity, "数据获取失败");
				activity.discountListView.m();
				// After a parse failure, a later page steps currentPage back, so a failed page 3
				// leaves it at 2 and the next load-more asks for page 3 again.
				if (activity.currentPage != 1) {
					activity.currentPage--;
				}
			}
		}
	}
}
