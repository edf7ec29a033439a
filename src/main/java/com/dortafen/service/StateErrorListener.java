package com.dortafen.service;

import android.util.Log;

import com.a.a.ab;
import com.a.a.v;

/**
 * 错误的监听
 *
 */
final class StateErrorListener implements v {
    final DownloadPicService service;

    StateErrorListener(DownloadPicService downloadpicservice) {
        service = downloadpicservice;
    }

    @Override
    public final void a(ab volleyerror) {
        Log.i("dortafen", "获取欢迎界面状态请求失败 msg="
                + volleyerror.getMessage());
    }

}
