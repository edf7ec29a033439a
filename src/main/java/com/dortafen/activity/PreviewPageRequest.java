package com.dortafen.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

final class PreviewPageRequest extends com.a.a.a.m {
	PreviewActivity activity;

	PreviewPageRequest(PreviewActivity activity, String url,
		      com.a.a.w listener, com.a.a.v errorListener) {
		super(url, listener, errorListener);
		this.activity=activity;
	}

	@Override
	protected Map l() {
		Map localMap = new HashMap();

		localMap.put("pageNo", String.valueOf(activity.messageCurrentPage));
		localMap.put("view", "2");
		Log.i("dortafen", "message pageNo=" + String.valueOf(activity.messageCurrentPage));

		return localMap;
	}
}
