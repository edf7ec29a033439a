/*
 * Finishes the owning RequestTJTCardActivity whenever the dialog it is attached to is dismissed,
 * reaching the activity through the response listener that attached it.
 */
package com.dortafen.activity;

import android.content.DialogInterface;

final class ApplyDialogDismissListener implements DialogInterface.OnDismissListener
{
	final ApplyResponseListener listener;
	
	ApplyDialogDismissListener(ApplyResponseListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		listener.activity.finish();
	}
}
