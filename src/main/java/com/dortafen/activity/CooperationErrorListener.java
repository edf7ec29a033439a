/*
 * Handles a failed cooperation-list request for DiscountActivity. It dismisses the loading dialog
 * and logs the Volley error message. On page 1 it empties the shop list and refreshes the adapter;
 * on any other page it calls the list view's j() and then h().
 */
package com.dortafen.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CooperationErrorListener implements Response.ErrorListener {
    CooperationErrorListener(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The null check lets this run when no dialog has been set.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        Log.i("dortafen", "合作商户数据请求失败 message=" + error.getMessage());

        if (activity.cooperationPage != 1) {
            activity.cooperationListView.j();
            activity.cooperationListView.h();
        } else {
            activity.cooperationShopList.clear();
            activity.cooperationAdapter.notifyDataSetChanged();
        }
    }

    final DiscountActivity activity;
}
