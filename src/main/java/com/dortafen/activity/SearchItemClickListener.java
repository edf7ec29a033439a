package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the tapped history entry into the search box without starting a search.
 */
final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final DiscountSearchActivity activity;

    SearchItemClickListener(DiscountSearchActivity activity) {
        this.activity = activity;
    }
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position i indexes historyList directly, so the adapter must be built on that same
        // list.
        activity.searchEdit.setText((CharSequence)activity.historyList.get(position));
    }
}
