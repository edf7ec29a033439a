/*
 * Handles the password-reset reply for DisrememberActivity. After closing the progress dialog,
 * state "1" shows msg and finishes the screen. Any other state resets the countdown and shows msg,
 * and an unreadable reply resets it and shows a fixed failure toast.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class RetrievePasswordResponseListener implements Response.Listener<String> {

    final DisrememberActivity activity;


    RetrievePasswordResponseListener(DisrememberActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        // This check calls equals on response without a null check, unlike the discount list listener.
        if (response.equals(""))
            CommonUtils.showToast(activity, "请求成功，但未返回数据");
        else {
            Log.i("dortafen", "找回密码 data=" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("state").equals("1")) {
                    CommonUtils.showToast(activity, jsonObject.getString("msg"));
                    activity.finish();
                } else {
                    activity.resetCountdown(activity.countdownThread);
                    CommonUtils.showToast(activity, jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
            	// A malformed reply resets the countdown just as a refused one does.
            	activity.resetCountdown(activity.countdownThread);
                CommonUtils.showToast(activity, "找回密码失败！");
                e.printStackTrace();
            }
        }
    }
}
