package com.dortafen.activity;

/**
 * Pull-to-refresh restarts from page 1.
 */
final class FinancingRefreshListener implements zrc.widget.aa {
	final FinancingListActivity activity;

    FinancingRefreshListener(FinancingListActivity activity) {
        this.activity = activity;
    }
    public final void a() {
    	activity.currentPage = 1;
    	// 0 clears the page total until the next reply sets it.
    	activity.totalPages= 0;
    	activity.loadList();
    }
}
