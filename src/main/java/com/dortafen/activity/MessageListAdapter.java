/*
 * List adapter that renders PreviewActivity's messageList as rows with a title, content and an
 * optional image. It reads the activity's list on every call, so changes appear after
 * notifyDataSetChanged. Rows are recycled through a MessageViewHolder2 kept in the view's tag.
 * Images load through a FinalBitmap set up with the same placeholder for loading and for failure.
 */
package com.dortafen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.CommentInfo;
import net.tsz.afinal.FinalBitmap;

final class MessageListAdapter extends BaseAdapter
{
	final PreviewActivity activity;

	/**
	 * One image loader per adapter, created with the activity as its context.
	 */
	private FinalBitmap imageLoader;

	public MessageListAdapter(PreviewActivity activity)
	{
		this.activity = activity;
		imageLoader = FinalBitmap.create(activity);
		imageLoader.configLoadingImage(R.drawable.im_youhuishenghu1_2);
		imageLoader.configLoadfailImage(R.drawable.im_youhuishenghu1_2);
	}

	@Override
	public final int getCount()
	{
		// A null messageList counts as empty; getItem and getView do no null check and rely on
		// being called only for positions below this count.
		if (activity.messageList != null) {
			return activity.messageList.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position)
	{
		return activity.messageList.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so an id follows the row slot rather than the message
		// when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MessageViewHolder2 holder;
		// A row is inflated only when there is no recycled view. With a null parent, the layout
		// parameters on the root of message_item_layout are not applied.
		if (convertView == null) {
			holder = new MessageViewHolder2(this);
			convertView = activity.getLayoutInflater().inflate(
					R.layout.message_item_layout, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.msg_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.msg_content);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.message_img);
			// Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder2) convertView.getTag();
		}
		// An image is loaded only when the image path is non-empty and contains "http"; other
		// rows show none, not the image the recycled view held.
		if (((CommentInfo) activity.messageList.get(position)).getImagePath() != null
				&& !((CommentInfo) activity.messageList.get(position)).getImagePath()
						.equals("")
				&& ((CommentInfo) activity.messageList.get(position)).getImagePath()
						.indexOf("http") != -1&&!(((CommentInfo) activity.messageList.get(position)).getImagePath()
						.equals("")))
		
		{
			// The configured placeholder is shown while the image downloads and again if the
			// download fails.
			imageLoader.display(holder.imageView,
					((CommentInfo) activity.messageList.get(position)).getImagePath());
		} else {
			holder.imageView.setImageDrawable(null);
		}
		// The row title shows the item's title and the body shows its content.
		holder.titleView
				.setText(((CommentInfo) activity.messageList.get(position)).getTitle());
		holder.contentView
				.setText(((CommentInfo) activity.messageList.get(position))
						.getContent());
		return convertView;
	}
}
