package com.dortafen.activity;

/**
 * A failed detail request still asks for the ad pictures; the screen keeps its old values.
 */
final class FinancingPublicErrorListener implements com.a.a.v {
	final FinancingPublictActivity activity;

	FinancingPublicErrorListener(FinancingPublictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ab volleyerror) {
		FinancingPublictActivity.requestAdImages(activity);
	}

}
