/*
 * Load-more callback for MessageCenterActivity. When totalPages exceeds currentPage, it advances
 * the page and calls loadMessages; otherwise it toasts that this is the last page and calls
 * listView j.
 */
package com.dortafen.activity;

import com.dortafen.util.CommonUtils;

final class MessageLoadMoreListener implements zrc.widget.aa {
	MessageCenterActivity activity;

	MessageLoadMoreListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (this.activity.totalPages > this.activity.currentPage) {
			this.activity.currentPage += 1;
			this.activity.loadMessages();
		} else {
			CommonUtils.showToast(this.activity, "已是最后一页");

			this.activity.listView.j();
		}
	}
}
