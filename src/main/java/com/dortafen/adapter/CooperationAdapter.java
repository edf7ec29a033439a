/*
 * Lists partner shops from ShopInfo objects, and each row shows a picture loaded from the network,
 * a name and a discount text. Rows are inflated once and recycled through a CooperationViewHolder
 * kept in the view tag. Image loading goes through a FinalBitmap instance that is created together
 * with the adapter.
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
import com.dortafen.model.ShopInfo;

import java.util.List;

/**
 * 合作商家列表适配器
 */
public final class CooperationAdapter extends BaseAdapter {

	/**
	 * Created for each adapter from its context; the same placeholder drawable is shown while an
	 * image loads and when loading fails.
	 */
	private net.tsz.afinal.FinalBitmap bitmapUtils;

	private Context context;

	/**
	 * Must hold ShopInfo objects, because getView casts each entry.
	 */
	private List items;

	public CooperationAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		bitmapUtils = net.tsz.afinal.FinalBitmap.create(context);
		bitmapUtils.configLoadfailImage(R.drawable.im_youhuishenghu1_2);
		bitmapUtils.configLoadingImage(R.drawable.im_youhuishenghu1_2);
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the ShopInfo itself, while getItemId returns only the position.
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CooperationViewHolder viewHolder;
		// Only a newly inflated row looks up its three views; a recycled row takes them from its
		// tag.
		if (convertView == null) {
			viewHolder = new CooperationViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.cooperation_item_layout, null);
			viewHolder.companyImage = (ImageView) convertView.findViewById(R.id.company_img);
			viewHolder.companyTitle = (TextView) convertView.findViewById(R.id.company_title);
			viewHolder.discountText = (TextView) convertView.findViewById(R.id.discount_1_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CooperationViewHolder) convertView.getTag();
		}
		// The image address comes from getImageUrl. Because display runs on every bind, a recycled
		// row's image is replaced by the one for the current position.
		bitmapUtils.display(viewHolder.companyImage, ((ShopInfo) items.get(position)).getImageUrl());
		// The title shows getName and the discount line shows getDiscount, as the details screen.
		viewHolder.companyTitle.setText(((ShopInfo) items.get(position)).getName());
		viewHolder.discountText.setText(((ShopInfo) items.get(position)).getDiscount());
		return convertView;
	}

}
