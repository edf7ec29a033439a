package com.dortafen.service;

import com.a.a.a.m;
import com.a.a.v;
import com.a.a.w;

import java.util.HashMap;
import java.util.Map;

final class DownloadRequest extends m {

    final DownloadPicService service;
    private final String picName;

    DownloadRequest(DownloadPicService downloadPicService, String url,
                           w listener,
                           v errorListener,
                           String picName) {
        super(url, listener, errorListener);
        service = downloadPicService;
        this.picName=picName;


    }

    @Override
    protected final Map l() {
        HashMap params =new HashMap();
        params.put("picName",picName);
        return params;
    }
}
