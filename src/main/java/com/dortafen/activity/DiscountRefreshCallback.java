/*
 * Implements the list widget's aa callback by forwarding a() to DiscountActivity.loadNextPage.
 */
package com.dortafen.activity;

import zrc.widget.aa;

final class DiscountRefreshCallback implements aa {
    DiscountRefreshCallback(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.loadNextPage();
    }

    final DiscountActivity activity;
}
