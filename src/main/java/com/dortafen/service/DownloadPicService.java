package com.dortafen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.dortafen.api.ApiConfig;
import com.dortafen.welcome.WelcomeImageLoader;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

/**
 * 下载欢迎页面图片的服务
 *
 */
public class DownloadPicService extends Service {
    private final String tag = "dortafen";
    private RequestQueue requestQueue;
    private String imageName = "";

    private Response.Listener<String> responseListener = new StateResponseListener(this);
    public Response.ErrorListener errorListener = new StateErrorListener(this);

    public final void downloadImage(String url) {
        new Thread(new WelcomeImageLoader(url, this)).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestQueue = Volley.newRequestQueue(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            imageName = intent.getStringExtra("imageName");//获取下载的图片名称
        }

        Log.i(tag, "获取数据欢迎界面状态数据... url=" + ApiConfig.indexPictureUrl);
        DownloadRequest downloadRequest =new DownloadRequest(this, ApiConfig.indexPictureUrl, responseListener, errorListener,imageName);
        requestQueue.add(downloadRequest);

        return super.onStartCommand(intent, flags, startId);
    }


}
