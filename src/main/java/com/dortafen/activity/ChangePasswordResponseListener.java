/*
 * Handles the change-password reply for ChangePasswordActivity. It closes the progress dialog,
 * then on state "1" shows msg and runs the steps below that close the screen. On state "0" it only
 * shows msg and the screen stays open.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ChangePasswordResponseListener implements Response.Listener<String> {

    final ChangePasswordActivity activity;

    ChangePasswordResponseListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        Log.i("dortafen", "change password data=" + response);
        // The dialog is dismissed before the body is checked, so it closes even when an empty
        // reply leads to nothing else.
        if (activity.progressDialog != null)
            activity.progressDialog.dismiss();
        if (response != null && !response.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("state").equals("1")) {
                    CommonUtils.showToast(activity, jsonObject.getString("msg"));
                    // On success loginStatus is cleared and result code 1 is returned to the
                    // caller before closing.
                    GlobalState.loginStatus = 0;
                    activity.setResult(1);
                    activity.finish();
                } else if (jsonObject.getString("state").equals("0"))
                    CommonUtils.showToast(activity, jsonObject.getString("msg"));
            } catch (JSONException e) {
                // A reply that is not JSON or lacks state or msg lands here and shows a fixed
                // failure toast; loginStatus and the screen stay as they are.
                e.printStackTrace();
                CommonUtils.showToast(activity, "数据获取失败");
            }
        }
    }
}
