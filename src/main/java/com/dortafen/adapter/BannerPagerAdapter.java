/*
 * Shows a fixed list of ready-made views as ViewPager pages, and each page view is its own key:
 * instantiateItem adds the view at a position and returns it, isViewFromObject matches the key by
 * identity, and destroyItem removes the same view again.
 */
package com.dortafen.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 滑动页面适配器
 */
public final class BannerPagerAdapter extends PagerAdapter {

    /**
     * Must hold View objects, because each entry is cast to View when it is added and when it is
     * removed.
     */
    public List pages;

    public BannerPagerAdapter(List pages) {
        this.pages = pages;
    }

    @Override
    // 获取要滑动的控件的数量
    public final int getCount() {
        return pages != null ? pages.size() : 0;
    }

    // 来判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewGroup) container).addView((View) pages.get(position));
        return pages.get(position);

    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pages.get(position));
    }
}
