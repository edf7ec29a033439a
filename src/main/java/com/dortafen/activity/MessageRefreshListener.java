/*
 * Refresh callback that sets MessageCenterActivity back to page 1 with zero known pages and
 * reloads, so the load listener replaces the list.
 */
package com.dortafen.activity;

final class MessageRefreshListener implements zrc.widget.aa {
	MessageCenterActivity activity;

	MessageRefreshListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		this.activity.currentPage = 1;
		this.activity.totalPages = 0;
		this.activity.loadMessages();
	}
}
