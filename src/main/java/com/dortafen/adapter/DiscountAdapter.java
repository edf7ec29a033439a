/*
 * Lists discount offers from ProductInfo objects, and each row shows a picture loaded through
 * FinalBitmap, a fixed tag icon, a name and a discount text. Rows are inflated once and recycled
 * through a DiscountViewHolder kept in the view tag. The constructor also creates a LoaderState,
 * an ImageManager and a Universal Image Loader configuration alongside the FinalBitmap.
 */
package com.dortafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.ProductInfo;
import com.dortafen.util.ImageManager;
import com.dortafen.welcome.LoaderState;
import com.android.volley.RequestQueue;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.List;

/**
 * 优惠折扣适配器
 */
public final class DiscountAdapter extends BaseAdapter {

	private LoaderState loaderState;

	private RequestQueue requestQueue;

	private final String dateKey = "date";
	
	private ImageManager imageManager;

	private Context context;

	/**
	 * Must not be null and must hold ProductInfo objects, because getCount calls size directly and
	 * getView casts each entry.
	 */
	private List items;

	public DiscountAdapter(Context context, List items, RequestQueue requestQueue) {
		this.context = context;
		this.items = items;
		this.requestQueue = requestQueue;
		loaderState = new LoaderState();
		imageManager = new ImageManager();
		bitmapUtils = net.tsz.afinal.FinalBitmap.create(context);
		bitmapUtils.configLoadfailImage(R.drawable.im_youhuishenghu1_2);
		bitmapUtils.configLoadingImage(R.drawable.im_youhuishenghu1_2);
		// Builds a Universal Image Loader configuration. Worker threads run two steps below normal
		// priority, only one size of each image is cached in memory, disk cache file names are MD5
		// hashes, tasks run last-in-first-out and debug logs are written.
		loaderConfiguration = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
	}

	/**
	 * 10 * 1024 * 1024 = 10,485,760 bytes, which is 10 MiB.
	 */
	private int cacheSize = 10 * 1024 * 1024;

	private boolean cacheEnabled = false;

	private ImageLoaderConfiguration loaderConfiguration;

	/**
	 * Declared after the constructor but with no initializer, so the value assigned in the
	 * constructor is not overwritten.
	 */
	private net.tsz.afinal.FinalBitmap bitmapUtils;

	@Override
	public final int getCount() {
		// Both branches give items.size(), so an empty list gives 0.
		return items.size() > 0 ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DiscountViewHolder viewHolder;
		// 直接使用ViewHolder作缓存减少findViewById
		if (convertView == null) {
			viewHolder = new DiscountViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.discount_item_layout, null);
			viewHolder.companyImage = (ImageView) convertView.findViewById(R.id.company_img);
			viewHolder.discountImage1 = (ImageView) convertView.findViewById(R.id.discount_1_img);
			viewHolder.discountImage2 = (ImageView) convertView.findViewById(R.id.discount_2_img);
			viewHolder.companyTitle = (TextView) convertView.findViewById(R.id.company_title);
			viewHolder.discountText1 = (TextView) convertView.findViewById(R.id.discount_1_text);
			viewHolder.discountText2 = (TextView) convertView.findViewById(R.id.discount_2_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DiscountViewHolder) convertView.getTag();
		}
		// The image address comes from getImageUrl.
		bitmapUtils.display(viewHolder.companyImage, ((ProductInfo) items.get(position)).getImageUrl());
		// The tag icon is set on every bind, so a recycled row always shows it.
		viewHolder.discountImage1.setImageResource(R.drawable.im_biaoqian1);
		viewHolder.companyTitle.setText(((ProductInfo) items.get(position)).getName());
		viewHolder.discountText1.setText(((ProductInfo) items.get(position)).getDiscount());
		return convertView;
	}

}
