package com.dortafen.activity;

import android.os.Message;

// 倒计时线程
final class CountdownThread2 extends Thread
{
	/**
	 * Counts down from 60, posting message 1 with the seconds left once per second and message 2
	 * on reaching zero.
	 */
	int seconds;
	final RequestTJTCardActivity activity;
	
	CountdownThread2(RequestTJTCardActivity activity)
	{
		seconds = 60;
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		super.run();
		do
		{
			// Stops as soon as verifyState is no longer 1, so clearing it ends the thread within
			// one tick without sending message 2.
			if (activity.verifyState != 1 || seconds == 0) {
				break;
			}
			if (seconds != 0) {
				Message message = new Message();
				message.obj = Integer.valueOf(seconds);
				message.what = 1;
				RequestTJTCardActivity.countdownHandler.sendMessage(message);
			}
			try {
				// An interrupt only cuts this sleep short; the count still goes down by one.
				sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			seconds--;
			if (seconds == 0) {
				Message message = new Message();
				message.what = 2;
				RequestTJTCardActivity.countdownHandler.sendMessage(message);
			}
		} while (true);
	}
}
