/*
 * Opens the discount detail screen for a tapped row. The chosen item is handed over through the
 * static SessionState.currentItem, and the intent carries no extras.
 */
package com.dortafen.activity;

import android.content.Intent;

import com.dortafen.model.ProductInfo;
import com.dortafen.state.SessionState;

// 优惠卡点击某卡的监听器
final class DiscountItemClickListener implements zrc.widget.x
{
	final PreviewActivity activity;
	DiscountItemClickListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void a(int position)
	{
		// Taps are ignored while the discount list is empty.
		if (activity.discounts.size() != 0) {
			SessionState.currentItem = (ProductInfo) activity.discounts.get(position);
			Intent intent = new Intent(activity, DiscountDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
