package com.dortafen.activity;

import android.util.Log;

final class PreviewFilterErrorListener implements com.a.a.v {
	PreviewActivity activity;

	PreviewFilterErrorListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void a(com.a.a.ab error) {
		Log.i("dortafen", "获取筛选条件请求失败=" + error.getMessage());
	}
}
