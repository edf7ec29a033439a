/*
 * Opens MessageDetailActivity for the tapped PreviewActivity entry, passing it as the Serializable
 * extra "messageBean". Taps are ignored while messageList is null or empty.
 */
package com.dortafen.activity;

import android.content.Intent;

import java.io.Serializable;

final class PreviewListItemClickListener implements zrc.widget.x {
	PreviewActivity activity;

	PreviewListItemClickListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		 if ((activity.messageList == null)
		      || (activity.messageList.size() == 0)) {
			return;
		 }else {
		 Intent intent = new Intent(activity,
		 MessageDetailActivity.class);
		 intent.putExtra("messageBean",
		 (Serializable)activity.messageList.get(position));
		 activity.startActivity(intent);
		 }
	}
}
