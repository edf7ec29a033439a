package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

/**
 * A failed reset request only closes the dialog and shows a network hint; the countdown is left
 * running.
 */
final class RetrievePasswordErrorListener implements com.a.a.v {

    final DisrememberActivity activity;

    RetrievePasswordErrorListener(DisrememberActivity disrememberActivity) {
        activity = disrememberActivity;
    }

    public final void a(com.a.a.ab volleyerror) {
        if (activity.progressDialog != null)
        	activity.progressDialog.dismiss();
        Log.i("dortafen", (new StringBuilder("获取密码失败 msg=")).append(volleyerror.getMessage()).toString());
        CommonUtils.showToast(activity, "请求超时，请检查网络");
    }
}
