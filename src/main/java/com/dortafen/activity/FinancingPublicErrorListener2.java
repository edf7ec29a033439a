package com.dortafen.activity;

class FinancingPublicErrorListener2 implements com.a.a.v {
	FinancingPublictActivity activity;

	FinancingPublicErrorListener2(
			FinancingPublictActivity financingPublictActivity) {
		this.activity = financingPublictActivity;
	}

	@Override
	public void a(com.a.a.ab error) {
		// errors are ignored
	}

}
