/*
 * Applies CountdownThread's messages to DisrememberActivity on the handler's thread: what 1 writes
 * the seconds left onto validateButton, and what 2 calls resetCountdown with the activity's
 * current countdownThread.
 */
package com.dortafen.activity;

import android.os.Handler;
import android.os.Message;

public final class CountdownHandler extends Handler {
	 final DisrememberActivity activity;

    public CountdownHandler(DisrememberActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        default:
            break;

        case 1:
            // obj must be an Integer; CountdownThread sends the values 60 down to 1 here.
            int secondsLeft = ((Integer)message.obj).intValue();
            activity.validateButton.setText(String.valueOf(secondsLeft));
            break;

        case 2:
            activity.resetCountdown(activity.countdownThread);
            break;
        }
    }
}
