package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

final class PreviewListRequest extends com.a.a.a.m {

	PreviewActivity activity;

	PreviewListRequest(PreviewActivity activity, String url,
			com.a.a.w listener, com.a.a.v errorListener) {
		super(url, listener, errorListener);
		this.activity=activity;
	}

	@Override
	protected Map l() {
		Map localMap = new HashMap();
		localMap.put("pageNo", String.valueOf(activity.currentPage));
		localMap.put("view", "2");
		return localMap;
	}
}
