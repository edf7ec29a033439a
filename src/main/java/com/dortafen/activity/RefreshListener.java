/*
 * Callback from the zrc list view that calls PreviewActivity.loadNextPage each time it fires.
 */
package com.dortafen.activity;

final class RefreshListener implements zrc.widget.aa 
{
	final PreviewActivity activity;
	
	RefreshListener(PreviewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void a()
	{
		activity.loadNextPage();
	}
}
