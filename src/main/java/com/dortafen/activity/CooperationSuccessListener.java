/*
 * Handles a successful cooperation-list response for DiscountActivity. It dismisses the loading
 * dialog and, on page 1, clears the shop list, then parses the JSON body. State "1" stores the
 * page count from msg, hands data to JsonParser.parseCooperationList with the activity's list, and
 * refreshes the adapter. State "0" shows msg as a toast and resets the list view. A null or empty
 * body only shows a toast.
 */
package com.dortafen.activity;

import android.util.Log;
import android.widget.Toast;

import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class CooperationSuccessListener implements Response.Listener<String> {
    final DiscountActivity activity;

    CooperationSuccessListener(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {

        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        // Clearing happens before parsing, so page 1 results replace the old rows, while later
        // pages keep what is already in the list.
        if (activity.cooperationPage == 1 && activity.cooperationShopList != null) {
            activity.cooperationShopList.clear();
            activity.cooperationAdapter.notifyDataSetChanged();
        }

        Log.i("dortafen", "合作商户数据请求成功 content=" + response);

        if (response != null && !response.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Log.i("dortafen", "msg=" + jsonObject.getString("msg"));

                if (jsonObject.getString("state").equals("1")) {
                    // For state "1", msg holds the page count; e.g.
                    // {"state":"1","msg":"4","data":...} sets cooperationPageCount to 4.
                    activity.cooperationPageCount = Integer.parseInt(jsonObject.getString("msg"));
                    JsonParser.parseCooperationList(jsonObject.getString("data"), activity.cooperationShopList);
                    activity.cooperationAdapter.notifyDataSetChanged();

                    if (activity.cooperationPage == 1) {
                        activity.cooperationListView.a("加载成功");
                        activity.cooperationListView.h();
                    } else {
                        activity.cooperationListView.i();
                    }
                } else if (jsonObject.getString("state").equals("0")) {
                    Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    // A failure on a later page stops further loading; on the first page the list
                    // is emptied and the refresh ends.
                    if (activity.cooperationPage != 1) {
                        activity.cooperationListView.j();
                        activity.cooperationListView.h();
                    } else {
                        activity.cooperationShopList.clear();
                        activity.cooperationAdapter.notifyDataSetChanged();
                        activity.cooperationListView.a("加载成功");
                        activity.cooperationListView.h();
                    }
                }
            } catch (JSONException e) {
                // A body that is not JSON, or that lacks msg, state or data, ends here. By then
                // the dialog is dismissed and, on page 1, the list is cleared, but no list view
                // call is made. A state other than "1" or "0" also skips them.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "请求成功，无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
