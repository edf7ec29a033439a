/*
 * Error callback for FinancingPublictActivity requests with an empty handler, so a failed request
 * leaves the activity unchanged and shows the user nothing.
 */
package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FinancingPublicErrorListener2 implements Response.ErrorListener {
	FinancingPublictActivity activity;

	FinancingPublicErrorListener2(
			FinancingPublictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// errors are ignored
	}

}
