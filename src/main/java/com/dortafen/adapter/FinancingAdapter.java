package com.dortafen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.OrderInfo;

import java.util.List;

/**
 * 理财产品列表适配器
 */
public final class FinancingAdapter extends BaseAdapter {

	private Context context;

	private List items;

	/**
	 * The list must hold OrderInfo objects. Their fields carry these values: status in getPrice,
	 * name in getAddress, months in getId, rate in getShopName, minimum amount in getPhone.
	 */
	public FinancingAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		bitmapUtils = net.tsz.afinal.FinalBitmap.create(context);
		bitmapUtils.configLoadfailImage(R.drawable.im_youhuishenghu_pic_1);
		bitmapUtils.configLoadingImage(R.drawable.im_youhuishenghu_pic_1);
	}

	private net.tsz.afinal.FinalBitmap bitmapUtils;

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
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
		FinancingViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.financing_list_item_layout, null);
			viewHolder = new FinancingViewHolder(this);
			viewHolder.publishName = (TextView) convertView.findViewById(R.id.publist_name);
			viewHolder.datesLabel = (TextView) convertView.findViewById(R.id.dates_text);
			viewHolder.predictSevenYearsLabel = (TextView) convertView.findViewById(R.id.predict_sevenyears_text);
			viewHolder.minPriceLabel = (TextView) convertView.findViewById(R.id.min_price_text);
			viewHolder.statusLabel = (TextView) convertView.findViewById(R.id.status_text);
			viewHolder.datesValue = (TextView) convertView.findViewById(R.id.dates);
			viewHolder.predictSevenYearsValue = (TextView) convertView.findViewById(R.id.predict_sevenyears);
			viewHolder.minPriceValue = (TextView) convertView.findViewById(R.id.min_price);
			viewHolder.statusValue = (TextView) convertView.findViewById(R.id.status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FinancingViewHolder) convertView.getTag();
		}
		// getPrice must not be null. A sold-out item ("售罄") turns every label and value grey.
		if (((OrderInfo) items.get(position)).getPrice().equals("售罄")) {
			viewHolder.publishName.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.datesLabel.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.predictSevenYearsLabel.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.minPriceLabel.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.statusLabel.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.datesValue.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.predictSevenYearsValue.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.minPriceValue.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.statusValue.setTextColor(Color.parseColor("#7b7b7b"));
		} else {
			// Any other status resets the colours explicitly, so a recycled grey row does not stay
			// grey.
			viewHolder.publishName.setTextColor(Color.parseColor("#fd8100"));
			viewHolder.datesLabel.setTextColor(Color.parseColor("#000000"));
			viewHolder.predictSevenYearsLabel.setTextColor(Color.parseColor("#000000"));
			viewHolder.minPriceLabel.setTextColor(Color.parseColor("#000000"));
			viewHolder.datesValue.setTextColor(Color.parseColor("#000000"));
			viewHolder.predictSevenYearsValue.setTextColor(Color.parseColor("#000000"));
			viewHolder.minPriceValue.setTextColor(Color.parseColor("#000000"));
			viewHolder.statusValue.setTextColor(Color.parseColor("#000000"));
			// The status label is red for presale ("预售") and green for on sale ("在售").
			if (((OrderInfo) items.get(position)).getPrice().equals("预售")) {
				viewHolder.statusLabel.setTextColor(Color.parseColor("#fb4244"));
			} else if (((OrderInfo) items.get(position)).getPrice().equals("在售")) {
				viewHolder.statusLabel.setTextColor(Color.parseColor("#12a730"));
			}
		}
		viewHolder.publishName.setText(((OrderInfo) items.get(position)).getAddress());
		// The term is shown in months. For example, an id of 6 gives "6个月".
		viewHolder.datesLabel.setText(String.valueOf(((OrderInfo) items.get(position)).getId())+"个月");
		viewHolder.predictSevenYearsLabel.setText(String.valueOf(((OrderInfo) items.get(position)).getShopName())+"%");
		// getPhone must parse as a number. Null or non-numeric text throws here.
		double investMentAmount = Double.parseDouble(((OrderInfo) items.get(position)).getPhone());
		Log.i("dortafen", "investMentAmount=" + investMentAmount);
		// Amounts are in units of ten thousand yuan. Below 1 they are converted and truncated to
		// whole yuan, so 0.5 gives "5000元起投". Amounts of 1 or more keep the original text, so "5"
		// gives "5万起投".
		if (investMentAmount < 1) {
			viewHolder.minPriceLabel.setText(String.valueOf((int) (investMentAmount * 10000))+"元起投");
		} else {
			viewHolder.minPriceLabel.setText(String.valueOf(((OrderInfo) items.get(position)).getPhone())+"万起投");
		}
		viewHolder.statusLabel.setText(((OrderInfo) items.get(position)).getPrice());
		return convertView;
	}

}
