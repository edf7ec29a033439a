/*
 * Handles the discount-list reply for DiscountActivity. It closes the loading dialog, stores the
 * page total into SessionState.pageCount, and parses data with JsonParser.parseDiscountList into
 * shopList before notifying shopAdapter. It then makes discountListView calls chosen by
 * currentPage. State "0" empties the list when on page 1, and a JSON error shows a toast and steps
 * a later page back.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.state.SessionState;
import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the discount list response; page 1 replaces the list, any later page appends to it.
 */
final class DiscountListResponseListener implements Response.Listener<String> {
    private int          index;
    final DiscountActivity activity;

    private DiscountListResponseListener(DiscountActivity activity) {
        this.activity = activity;
        index = 0;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    DiscountListResponseListener(DiscountActivity discountActivity, byte byte0) {
        this(discountActivity);
    }

    public final void onResponse(String response) {
        if (activity.loadingDialog != null)
            activity.loadingDialog.dismiss();
        Log.i("dortafen", "\u83B7\u53D6\u4F18\u60E0\u6570\u636E success data=" + response);
        // The literal text "null" counts as empty too: the dialog is already dismissed, and
        // neither the list nor the list view is touched.
        if (response == null || response.equals("") || response.equals("null")){  // 加载的数据为空
        	return;
        } else {  // 加载的数据不为空
        	JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                if (jsonObject.getString("state").equals("1")) {
                	// On success msg carries the page total as a number, not a message text.
                	SessionState.pageCount = jsonObject.getInt("msg");
                	Log.i("lwx", "pageCount=" + jsonObject.getInt("msg"));
                    if (activity.currentPage == 1) {
                    	List list = JsonParser.parseDiscountList(jsonObject.getString("data"));
                    	// If parsing on page 1 yields null, the rows already shown are kept.
                    	if (list != null) {
                    		if (activity.shopList != null)
                                activity.shopList.clear();
                            activity.shopList.addAll(list);
                            activity.shopAdapter.notifyDataSetChanged();
                    	}
                    } else {
                    	activity.shopList.addAll(JsonParser.parseDiscountList(jsonObject.getString("data")));
                        Log.i("dortafen", "\u5F53\u524Dlistview size=" + activity.shopList.size());
                        activity.shopAdapter.notifyDataSetChanged();
                    }
                    
                    // Page 1 ends a refresh; other pages end a load-more.
                    if (activity.currentPage == 1) {
                        activity.discountListView.l();
                        activity.discountListView.h();
                        Log.i("path", "刷新页面");
                    } else {
                        activity.discountListView.i();
                        Log.i("path", "加载更多");
                    }
                } else if (jsonObject.getString("state").equals("0")) {
                	// On a later page a state-"0" reply leaves the rows already loaded in place.
                	if (activity.currentPage != 1) {
                		activity.discountListView.j();
                        activity.discountListView.h();
                	}

                    // On page 1 a state-"0" reply empties the list and redraws it empty.
                    if (activity.currentPage == 1) {
                        if (activity.shopList != null)
                            activity.shopList.clear();
                        activity.shopAdapter.notifyDataSetChanged();
                        activity.discountListView.l();
                        activity.discountListView.h();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showToast(activity,
                		"数据获取失败");
                // The list view call happens before the page is stepped back, whatever currentPage
                // is.
                activity.discountListView.m();

                // Stepping back makes the next load-more ask for the failed page again; for
                // example, a failure on page 3 leaves currentPage at 2. Page 1 stays 1.
                if (activity.currentPage != 1)
                	activity.currentPage = activity.currentPage - 1;
            }
            return;
        }
    }
}
