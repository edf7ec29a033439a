/*
 * Volley POST request for FinancingPublictActivity that posts one form field, pageNo, to the given
 * URL and uses the response and error listeners the caller supplies.
 */
package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class FinancingPublicRequest extends StringRequest {
	FinancingPublictActivity activity;

	FinancingPublicRequest(
			FinancingPublictActivity activity,
			String urlGetLoanByPageNo,
			Response.Listener<String> financingPublicResponseListener,
			Response.ErrorListener financingPublicErrorListener) {
		super(Method.POST, urlGetLoanByPageNo,
				financingPublicResponseListener,
				financingPublicErrorListener);
		this.activity = activity;
	}

	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("pageNo", "1");
		return params;
	}
}
