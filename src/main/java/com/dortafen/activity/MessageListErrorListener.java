package com.dortafen.activity;

import zrc.widget.ZrcAbsListView;

final class MessageListErrorListener implements com.a.a.v {
	MessageCenterActivity activity;

	MessageListErrorListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ab error) {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		if (this.activity.currentPage != 1) {
			this.activity.currentPage -= 1;
		}
		this.activity.listView.j();
		((ZrcAbsListView) this.activity.listView).b("加载失败");
		this.activity.listView.h();
	}
}
