/*
 * Handles the verification-code reply for DisrememberActivity. After closing the progress dialog,
 * state "1" shows msg and leaves the countdown running, while any other state resets the countdown
 * and shows msg. An empty body shows a fixed toast and keeps the countdown.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ValidateCodeResponseListener implements Response.Listener<String> {

    final DisrememberActivity activity;

    ValidateCodeResponseListener(DisrememberActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        Log.i("dortafen", "getValidateSuccess data =" + response);
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (response.equals(""))
            CommonUtils.showToast(activity, "请求成功，但未返回数据");
        else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("state").equals("1"))
                	CommonUtils.showToast(activity, jsonObject.getString("msg"));
                else{
                    activity.resetCountdown(activity.countdownThread);
                    CommonUtils.showToast(activity, jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                // A malformed reply is only printed: no toast is shown and the countdown is not
                // reset, unlike in RetrievePasswordResponseListener.
                e.printStackTrace();
            }
        }
    }
}
