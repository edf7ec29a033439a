package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed detail request still asks for the ad pictures; the screen keeps its old values.
 */
final class FinancingPublicErrorListener implements Response.ErrorListener {
	final FinancingPublictActivity activity;

	FinancingPublicErrorListener(FinancingPublictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		FinancingPublictActivity.requestAdImages(activity);
	}

}
