/*
 * Android Handler bound to a LoginActivity that adds no handling of its own, so each message goes
 * straight to the base Handler.
 */
package com.dortafen.activity;

import android.os.Handler;
import android.os.Message;

public class LoginHandler extends Handler {
	LoginActivity activity;

	public LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
