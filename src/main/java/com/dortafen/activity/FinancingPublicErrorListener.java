package com.dortafen.activity;

/**
 * A failed detail request only closes the dialog; the screen keeps its old values.
 */
final class FinancingPublicErrorListener implements com.a.a.v {
	final FinancingPublictActivity activity;

	FinancingPublicErrorListener(FinancingPublictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ab volleyerror) {
		FinancingPublictActivity.access$000(activity);
	}

}
