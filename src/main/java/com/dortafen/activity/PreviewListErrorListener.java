package com.dortafen.activity;

import zrc.widget.ZrcAbsListView;

final class PreviewListErrorListener implements com.a.a.v {

	PreviewActivity activity;

	PreviewListErrorListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void a(com.a.a.ab error) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.messageListView.j();
		((ZrcAbsListView) activity.messageListView).b("加载失败");
		activity.messageListView.h();
	}
}
