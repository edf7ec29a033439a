/*
 * Load-more callback for PreviewActivity. While messageTotalPages exceeds messageCurrentPage, it
 * advances the page and calls loadMessages; otherwise it toasts that this is the last page and
 * calls messageListView j.
 */
package com.dortafen.activity;

import com.dortafen.util.CommonUtils;

final class PreviewLoadMoreListener implements zrc.widget.aa {

	PreviewActivity activity;

	PreviewLoadMoreListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void a() {
		if (activity.messageTotalPages > activity.messageCurrentPage) {
			activity.messageCurrentPage += 1;
			activity.loadMessages();
		} else {
			CommonUtils.showToast(activity, "已是最后一页");

			activity.messageListView.j();
		}
	}
}
