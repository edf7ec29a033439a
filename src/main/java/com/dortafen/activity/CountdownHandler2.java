/*
 * Main-thread handler for the countdown messages of RequestTJTCardActivity. A message with what 1
 * carries the remaining seconds and shows them on the verify button, and what 2 ends the
 * countdown. Other codes are ignored.
 */
package com.dortafen.activity;

import android.os.Handler;
import android.os.Message;

public final class CountdownHandler2 extends Handler
{
	final RequestTJTCardActivity activity;
	public CountdownHandler2(RequestTJTCardActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public final void handleMessage(Message message)
    {
    	super.handleMessage(message);
		// 1：显示剩余秒数；2：倒计时结束
		switch (message.what) {
		case 1:
			// The cast relies on the sender boxing the count as an Integer, as CountdownThread2
			// does. Starting from 60, the button shows 60 down to 1 and never 0, because 0 arrives
			// as message 2.
			int secondsLeft = ((Integer) message.obj).intValue();
			activity.verifyButton.setText(String.valueOf(secondsLeft));
			break;
		case 2:
			// When the countdown ends, resetVerifyButton restores the button.
			activity.resetVerifyButton(activity.countdownThread);
			break;
		default:
			break;
	}
    }
}
