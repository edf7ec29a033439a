/*
 * Click handler for the success dialog's button: it logs the tap, dismisses the dialog if present,
 * and finishes the activity even when the dialog reference is null.
 */
package com.dortafen.activity;

import android.util.Log;
import android.view.View;

final class ApplySuccessClickListener implements View.OnClickListener
{
	final RequestTJTCardActivity activity;
	
	ApplySuccessClickListener(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Log.i("dortafen", "申请成功确定");
		if (activity.successDialog != null) {
			activity.successDialog.dismiss();
		}
		activity.finish();
	}
}
