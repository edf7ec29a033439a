/*
 * Builds the POST form for FinancingListActivity's list load. The form is read from the activity
 * when Volley asks for the body, not at construction, so currentPage and menuSelections must be
 * set before the request is sent.
 */
package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

final class FinancingListRequest extends StringRequest {
	final FinancingListActivity activity;

	FinancingListRequest(FinancingListActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST,  url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		HashMap params = new HashMap();
		params.put("pageNo", String.valueOf(activity.currentPage));
		// Each filter slot maps the same way: 0 sends an empty string, and any other menu position
		// is sent as its number. For example, menuSelections[1] == 3 sends expectEarn=3.
		if (activity.menuSelections[0] == 0)
			params.put("year", "");
		else
			params.put("year", String.valueOf(activity.menuSelections[0]));
		
		if (activity.menuSelections[1] == 0)
			params.put("expectEarn", "");
		else
			params.put("expectEarn", String.valueOf(activity.menuSelections[1]));
		
		if (activity.menuSelections[2] == 0)
			params.put("investMoney", "");
		else
			params.put("investMoney", String.valueOf(activity.menuSelections[2]));
		
		if (activity.menuSelections[3] == 0)
			params.put("saleStatus", "");
		else
			params.put("saleStatus", String.valueOf(activity.menuSelections[3]));
		
		return params;
	}


}
