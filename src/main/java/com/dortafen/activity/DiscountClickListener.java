/*
 * On any click, asks DiscountActivity to load a page and then its filter data, in that order.
 */
package com.dortafen.activity;

import android.view.View;

final class DiscountClickListener implements View.OnClickListener {
    DiscountClickListener(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadPage();
        activity.loadFilterData();
    }

    final DiscountActivity activity;
}
