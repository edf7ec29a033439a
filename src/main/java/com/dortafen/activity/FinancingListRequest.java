package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * POST form for one financing list page with the chosen filters.
 */
final class FinancingListRequest extends StringRequest {
	final FinancingListActivity activity;

	FinancingListRequest(FinancingListActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorlistener) {
		super(Method.POST,  url, listener, errorlistener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		HashMap hashmap = new HashMap();
		hashmap.put("pageNo", String.valueOf(activity.currentPage));
		// A filter index 0 is sent as an empty string, meaning no filter; any other index is sent
		// as its number, e.g. "2".
		if (activity.menuCounts[0] == 0)
			hashmap.put("year", "");
		else
			hashmap.put("year", String.valueOf(activity.menuCounts[0]));
		
		if (activity.menuCounts[1] == 0)
			hashmap.put("expectEarn", "");
		else
			hashmap.put("expectEarn", String.valueOf(activity.menuCounts[1]));
		
		if (activity.menuCounts[2] == 0)
			hashmap.put("investMoney", "");
		else
			hashmap.put("investMoney", String.valueOf(activity.menuCounts[2]));
		
		if (activity.menuCounts[3] == 0)
			hashmap.put("saleStatus", "");
		else
			hashmap.put("saleStatus", String.valueOf(activity.menuCounts[3]));
		
		return hashmap;
	}


}
