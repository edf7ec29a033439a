package com.dortafen.activity;

import android.widget.Toast;

final class FinancingLoadMoreListener implements zrc.widget.aa {
	final FinancingListActivity activity;

    FinancingLoadMoreListener(FinancingListActivity activity) {
        this.activity = activity;
    }
    public final void a() {
    	// currentPage at or past the page total means the last page is already loaded, e.g. page 3
    	// of 3, or there is no page at all (total 0).
    	if(activity.currentPage >= activity.totalPages){
			Toast.makeText(activity.context, "已是最后一页", Toast.LENGTH_SHORT).show();
			activity.listView.j();
		} else{
			activity.currentPage = activity.currentPage + 1;
			activity.loadList();
		}
    }
}
