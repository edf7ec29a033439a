/*
 * Callback from the zrc list view that calls PreviewActivity.refreshDiscounts each time it fires.
 */
package com.dortafen.activity;

// 加载更多监听器
final class LoadMoreListener implements zrc.widget.aa
{
	final PreviewActivity activity;
	LoadMoreListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void a()
	{
		activity.refreshDiscounts();
	}
}
