package com.dortafen.service;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 状态的监听
 *
 */
final class StateResponseListener implements Response.Listener<String> {

    final DownloadPicService service;

    StateResponseListener(DownloadPicService service) {
        this.service = service;
    }

    @Override
    public final void onResponse(String result) {
        Log.i("dortafen", "获取欢迎界面状态请求成功 result=" + result);
        if (result != null && !result.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String state = jsonObject.getString("state");
                if (state.equals("1")) {//有图片的
                    Log.i("dortafen", "有新图片");
                    String pictureUrl = jsonObject.getString("imagePath");
                    if (pictureUrl != null && !pictureUrl.equals("")) {
                        service.downloadImage(pictureUrl);
                    }
                } else {
                    Log.i("dortafen", "无新图片");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
