package com.dortafen.service;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class DownloadRequest extends StringRequest {

    final DownloadPicService service;
    private final String picName;

    DownloadRequest(DownloadPicService service, String url,
                           Response.Listener<String> listener,
                           Response.ErrorListener errorListener,
                           String picName) {
        super(Method.POST, url, listener, errorListener);
        this.service = service;
        this.picName=picName;


    }

    @Override
    protected final Map getParams() {
        HashMap params =new HashMap();
        params.put("picName",picName);
        return params;
    }
}
