/*
 * Binds MessageCenterActivity's messageList to list rows, each showing a title, content and an
 * image. The constructor configures the shared ImageLoader and creates a FinalBitmap that uses one
 * placeholder for both loading and failure. getView recycles rows through MessageViewHolder tags
 * and loads row images with FinalBitmap. The list is read straight from the activity each time, so
 * whoever changes it must call notifyDataSetChanged afterwards.
 */
package com.dortafen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.CommentInfo;
import com.dortafen.util.ImageManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import net.tsz.afinal.FinalBitmap;

class MessageAdapter extends BaseAdapter
		{
			private FinalBitmap bitmapUtils;
			private ImageManager imageManager = new ImageManager();
			private ImageLoaderConfiguration loaderConfiguration;
			MessageCenterActivity activity;

			public MessageAdapter(MessageCenterActivity activity) {
				this.activity=activity;
				// Configures the ImageLoader singleton with below-normal thread priority, one
				// cached size per image in memory, MD5-named disk cache files and
				// last-in-first-out task order.
				loaderConfiguration = new ImageLoaderConfiguration.Builder(activity)
						.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
						.diskCacheFileNameGenerator(new Md5FileNameGenerator())
						.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
				ImageLoader.getInstance().init(loaderConfiguration);


				bitmapUtils = FinalBitmap.create(activity);
				bitmapUtils.configLoadingImage(R.drawable.im_youhuishenghu1_2);
				bitmapUtils.configLoadfailImage(R.drawable.im_youhuishenghu1_2);
			}

			@Override
			public int getCount() {
				// A null list counts as empty, so the list view shows no rows instead of failing.
				if (activity.messageList != null) {
					return activity.messageList.size();
				}
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return activity.messageList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				MessageViewHolder itemHolder;
				// A row is inflated only when there is no recycled view; otherwise the holder kept
				// in the view's tag saves repeated findViewById lookups.
				if (convertView == null) {
					itemHolder = new MessageViewHolder(this);
					convertView = activity.getLayoutInflater().inflate(R.layout.message_item_layout, null);
					itemHolder.title = (TextView) convertView.findViewById(R.id.msg_title);
					itemHolder.content = (TextView) convertView.findViewById(R.id.msg_content);
					itemHolder.image = (ImageView) convertView.findViewById(R.id.message_img);
					convertView.setTag(itemHolder);
				} else {
					itemHolder = (MessageViewHolder) convertView.getTag();
				}
				//load view data



				if  ((((CommentInfo)activity.messageList.get(position)).getImagePath() != null) && !(((CommentInfo)activity.messageList.get(position)).getImagePath().equals("")) && (((CommentInfo)activity.messageList.get(position)).getImagePath().indexOf("http") != -1)
						&& (!((CommentInfo)activity.messageList.get(position)).getImagePath().equals("")))
				{
					// Only a non-null, non-empty path containing "http" anywhere is loaded; a bare
					// name such as "a.jpg" falls to the else branch and clears the image.
					bitmapUtils.display(itemHolder.image, ((CommentInfo)activity.messageList.get(position)).getImagePath());
				} else {
					itemHolder.image.setImageDrawable(null); // 无图片的消息不显示复用行的旧图片
				}


				itemHolder.title.setText(((CommentInfo)activity.messageList.get(position)).getTitle());
				itemHolder.content.setText(((CommentInfo)activity.messageList.get(position)).getContent());
				return convertView;
			}

		
		}
