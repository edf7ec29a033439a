package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

class FinancingPublicRequest extends com.a.a.a.m {
	FinancingPublictActivity activity;

	FinancingPublicRequest(
			FinancingPublictActivity financingPublictActivity,
			String urlGetLoanByPageNo,
			com.a.a.w financingPublicResponseListener,
			com.a.a.v financingPublicErrorListener) {
		super(urlGetLoanByPageNo,
				financingPublicResponseListener,
				financingPublicErrorListener);
		this.activity = financingPublictActivity;
	}

	@Override
	protected Map l() {
		Map localMap = new HashMap();
		localMap.put("pageNo", "1");
		return localMap;
	}
}
