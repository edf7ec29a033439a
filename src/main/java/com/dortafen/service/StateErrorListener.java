package com.dortafen.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 错误的监听
 *
 */
final class StateErrorListener implements Response.ErrorListener {
    final DownloadPicService service;

    StateErrorListener(DownloadPicService service) {
        this.service = service;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.i("dortafen", "获取欢迎界面状态请求失败 msg="
                + error.getMessage());
    }

}
