/*
 * Dialog choice handler for the job selection. The tapped index picks both the label shown in the
 * job view and, from the parallel NameValue list, the code stored in jobFlag, which ApplyRequest
 * later sends as profession. items and jobs must share the same order.
 */
package com.dortafen.activity;

import android.content.DialogInterface;

import java.util.List;

import com.dortafen.model.NameValue;

final class JobOptionClickListener implements DialogInterface.OnClickListener
{
	private final String items[];
	private final List jobs;
	final RequestTJTCardActivity activity;
	
	JobOptionClickListener(RequestTJTCardActivity activity, String[] items, List jobs)
	{
		this.activity = activity;
		this.items = items;
		this.jobs = jobs;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.jobView.setText(items[which]);
        activity.jobFlag = ((NameValue)jobs.get(which)).getValue();
    }
}
