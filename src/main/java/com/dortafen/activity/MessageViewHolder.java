/*
 * Caches one message row's title, content and image views; MessageAdapter stores it as the row
 * view's tag.
 */
package com.dortafen.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {
	TextView title;
	TextView content;
	ImageView image;
	MessageAdapter adapter;

	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
