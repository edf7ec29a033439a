/*
 * On a failed verification-code request it closes the progress dialog, logs Volley's message and
 * shows a failure toast. It then resets DisrememberActivity's countdown with its current
 * countdownThread.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ValidateCodeErrorListener implements Response.ErrorListener {

    final DisrememberActivity activity;

    ValidateCodeErrorListener(DisrememberActivity activity) {
        this.activity = activity;
    }

    public final void onErrorResponse(VolleyError error) {
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        Log.i("dortafen", "获取验证码失败  data=" + error.getMessage());
        CommonUtils.showToast(activity, "验证码获取失败");
        activity.resetCountdown(activity.countdownThread);
    }
}
