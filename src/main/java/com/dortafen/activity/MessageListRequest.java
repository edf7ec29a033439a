package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

final class MessageListRequest extends com.a.a.a.m {
	MessageCenterActivity activity;

	MessageListRequest(MessageCenterActivity activity, String url,
			com.a.a.w listener, com.a.a.v errorListener) {
		super(url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map l() {
		Map localMap = new HashMap();
		localMap.put("pageNo", String.valueOf(activity.currentPage));
		localMap.put("view", "1");
		return localMap;
	}
}
