/*
 * Opens MessageDetailActivity for the tapped message, passing the list entry as the extra
 * "messageBean". Taps are ignored while messageList is null or empty.
 */
package com.dortafen.activity;

import android.content.Intent;

import java.io.Serializable;

final class MessageItemClickListener implements zrc.widget.x {
	MessageCenterActivity activity;

	MessageItemClickListener(MessageCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		if ((this.activity.messageList == null)
				|| (this.activity.messageList.size() == 0))
			return;
		Intent intent = new Intent(this.activity, MessageDetailActivity.class);
		// Each entry must be Serializable for this cast to succeed.
		intent.putExtra("messageBean", (Serializable) this.activity.messageList.get(position));
		this.activity.startActivity(intent);
	}
}
