/*
 * Resets message paging to page 1 with a total of 0 before calling loadMessages, so each reload
 * starts from the first page.
 */
package com.dortafen.activity;

// 刷新对应视图的重置监听器
final class ResetRefreshListener implements zrc.widget.aa
{
	final PreviewActivity activity;
	ResetRefreshListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void a()
	{
		activity.messageCurrentPage = 1;
		activity.messageTotalPages = 0;
		activity.loadMessages();
	}
}
