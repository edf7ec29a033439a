package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the tapped history entry into the search box without starting a search.
 */
final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final DiscountSearchActivity activity;

    SearchItemClickListener(DiscountSearchActivity discountsearchactivity) {
        activity = discountsearchactivity;
    }
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes historyList directly, so the adapter must be built on that same
        // list.
        activity.searchEdit.setText((CharSequence)activity.historyList.get(i));
    }
}
