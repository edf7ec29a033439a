/*
 * Holds the three views of one message row, so MessageListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.dortafen.activity;

import android.widget.ImageView;
import android.widget.TextView;

// 消息列表适配器优化时使用的视图缓存容器
final class MessageViewHolder2
{
	final MessageListAdapter adapter;
	TextView titleView;
	ImageView imageView;
	TextView contentView;
	MessageViewHolder2(MessageListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
