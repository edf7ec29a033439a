/*
 * Opens FinancingDetailsActivity for a tapped financing row, passing the row's OrderInfo as the
 * serializable "financingBean" extra.
 */
package com.dortafen.activity;

import android.content.Intent;

import com.dortafen.model.OrderInfo;

import java.io.Serializable;

final class FinancingItemClickListener implements zrc.widget.x {
	final FinancingListActivity activity;

    FinancingItemClickListener(FinancingListActivity activity) {
        this.activity = activity;
    }
    /**
     * position indexes listItems directly, so it must match the order of the rows the list shows.
     */
    public final void a(int position) {
    	// 如果当前理财产品已经售罄，则不能跳转
    	if(!((OrderInfo)activity.listItems.get(position)).getStatus().equals("售罄")){
    		Intent intent = new Intent(activity.context, FinancingDetailsActivity.class);
            intent.putExtra("financingBean", (Serializable)activity.listItems.get(position));
            activity.startActivity(intent);
    	}
    }
}
