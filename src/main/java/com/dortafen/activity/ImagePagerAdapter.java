/*
 * PagerAdapter over a fixed list of pre-built views. Each page adds its view from the list to the
 * container and returns that same view as the page key, so isViewFromObject is a plain identity
 * check.
 */
package com.dortafen.activity;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class ImagePagerAdapter extends android.support.v4.view.PagerAdapter
{
	final PreviewActivity activity;
	private List pageViews;
	
	public ImagePagerAdapter(PreviewActivity activity, List pageViews)
	{
		this.activity = activity;
		this.pageViews = pageViews;
	}

	@Override
	public final int getCount()
	{
		// A null list yields zero pages.
		if (pageViews != null) {
			return pageViews.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object instantiateItem(View container, int position)
	{
		((ViewGroup) container).addView((View) pageViews.get(position));
		return pageViews.get(position);
	}

	/**
	 * The view is looked up again by position rather than taken from the object argument; both are
	 * the same view because instantiateItem returned it.
	 */
	@Override
	public final void destroyItem(View container, int position, Object object)
	{
		((ViewGroup) container).removeView((View) pageViews.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}
}
