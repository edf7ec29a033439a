/*
 * On a failed password-reset request it closes DisrememberActivity's progress dialog, logs
 * Volley's message and shows a fixed network toast.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RetrievePasswordErrorListener implements Response.ErrorListener {

    final DisrememberActivity activity;

    RetrievePasswordErrorListener(DisrememberActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        if (activity.progressDialog != null)
        	activity.progressDialog.dismiss();
        Log.i("dortafen", "获取密码失败 msg=" + error.getMessage());
        // Unlike ValidateCodeErrorListener, this leaves the countdown running.
        CommonUtils.showToast(activity, "请求超时，请检查网络");
    }
}
