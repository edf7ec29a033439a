package com.dortafen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.CommentInfo;
import net.tsz.afinal.FinalBitmap;

/**
 * Lists messages from the activity's messageList; a null list counts as empty.
 */
final class MessageListAdapter extends BaseAdapter
{
	final PreviewActivity activity;

	private FinalBitmap imageLoader;

	public MessageListAdapter(PreviewActivity previewactivity1)
	{
		activity = previewactivity1;
		// Both calls pass the same placeholder drawable to the image loader.
		imageLoader = FinalBitmap.create(previewactivity1);
		imageLoader.configLoadingImage(R.drawable.im_youhuishenghu1_2);
		imageLoader.configLoadfailImage(R.drawable.im_youhuishenghu1_2);
	}

	@Override
	public final int getCount()
	{
		if (activity.messageList != null) {
			return activity.messageList.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int i)
	{
		// Assumes messageList is non-null whenever the list asks for an item.
		return activity.messageList.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		// The row position doubles as the item id.
		return (long) i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		MessageViewHolder2 messageviewholder2;
		// A recycled row reuses the holder stored in its tag, so the child views are looked up
		// only once.
		if (view == null) {
			messageviewholder2 = new MessageViewHolder2(this);
			view = activity.getLayoutInflater().inflate(
					R.layout.message_item_layout, null);
			messageviewholder2.titleView = (TextView) view
					.findViewById(R.id.msg_title);
			messageviewholder2.contentView = (TextView) view
					.findViewById(R.id.msg_content);
			messageviewholder2.imageView = (ImageView) view
					.findViewById(R.id.message_img);
			view.setTag(messageviewholder2);
		} else {
			messageviewholder2 = (MessageViewHolder2) view.getTag();
		}
		// An image is loaded only when the image path is non-empty and contains "http"; other
		// rows show none, not the image the recycled view held.
		if (((CommentInfo) activity.messageList.get(i)).getImagePath() != null
				&& !((CommentInfo) activity.messageList.get(i)).getImagePath()
						.equals("")
				&& ((CommentInfo) activity.messageList.get(i)).getImagePath()
						.indexOf("http") != -1&&!(((CommentInfo) activity.messageList.get(i)).getImagePath()
						.equals("")))
		
		{
			imageLoader.display(messageviewholder2.imageView,
					((CommentInfo) activity.messageList.get(i)).getImagePath());
		} else {
			messageviewholder2.imageView.setImageDrawable(null);
		}
		// The row title shows the item's title and the body shows its content.
		messageviewholder2.titleView
				.setText(((CommentInfo) activity.messageList.get(i)).getTitle());
		messageviewholder2.contentView
				.setText(((CommentInfo) activity.messageList.get(i))
						.getContent());
		return view;
	}
}
