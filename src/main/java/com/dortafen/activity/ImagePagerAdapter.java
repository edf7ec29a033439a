package com.dortafen.activity;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages through a fixed list of views; a null list gives zero pages.
 */
final class ImagePagerAdapter extends android.support.v4.view.PagerAdapter
{
	final PreviewActivity activity;
	private List pageViews;
	
	public ImagePagerAdapter(PreviewActivity previewactivity1, List list)
	{
		activity = previewactivity1;
		pageViews = list;
	}

	@Override
	public final int getCount()
	{
		if (pageViews != null) {
			return pageViews.size();
		} else {
			return 0;
		}
	}

	/**
	 * Adds the page view to the container and returns it as the page key.
	 */
	@Override
	public final Object instantiateItem(View view, int i)
	{
		((ViewGroup) view).addView((View) pageViews.get(i));
		return pageViews.get(i);
	}

	@Override
	public final void destroyItem(View view, int i, Object obj)
	{
		((ViewGroup) view).removeView((View) pageViews.get(i));
	}

	/**
	 * Matches a view to its key by identity, since each page's view is its own key.
	 */
	@Override
	public final boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}
}
