package com.dortafen.activity;

/**
 * Pull-to-refresh restarts from page 1.
 */
final class FinancingRefreshListener implements zrc.widget.aa {
	final FinancingListActivity activity;

    FinancingRefreshListener(FinancingListActivity financinglistactivity) {
        activity = financinglistactivity;
    }
    public final void a() {
    	activity.currentPage = 1;
    	// itemOffset holds the page total; 0 clears it until the next reply sets it.
    	activity.itemOffset= 0;
    	activity.loadList();
    }
}
