/*
 * Background ticker for DisrememberActivity's countdown. Starting at 60, it posts a what-1 message
 * with the seconds left to DisrememberActivity.current once per second, and a what-2 message when
 * the count reaches 0.
 */
package com.dortafen.activity;

import android.os.Message;

final class CountdownThread extends Thread {
    final DisrememberActivity activity;
    int secondsLeft;

    CountdownThread(DisrememberActivity activity) {
        this.activity = activity;
        secondsLeft = 60;
    }

    public final void run() {
        super.run();
        // The loop also stops early once the activity's countingDown flag is no longer 1; in that
        // case no what-2 message is sent.
        while (activity.countingDown == 1 && secondsLeft != 0) {
            if (secondsLeft != 0) {
                Message message = new Message();
                message.obj = Integer.valueOf(secondsLeft);
                message.what = 1;
                DisrememberActivity.current.sendMessage(message);
            }
            try {
                sleep(1000L);
            } catch (InterruptedException e) {
                // An interrupt only cuts the current sleep short; the count still drops by one.
                e.printStackTrace();
            }
            secondsLeft = secondsLeft - 1;
            // For example, after the tick that shows 1, the count becomes 0, so the last message
            // is what 2 and the loop ends.
            if (secondsLeft == 0) {
                Message message = new Message();
                message.what = 2;
                DisrememberActivity.current.sendMessage(message);
            }
        }
    }
}
