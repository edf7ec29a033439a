/*
 * Lists financial products from OrderInfo objects, colours each row by its status text, and
 * formats the term, the return and the minimum amount for display. Rows are inflated once and
 * recycled through a FinancingViewHolder kept in the view tag, so getView sets the colours again
 * on each bind. A FinalBitmap with a placeholder image is created together with the adapter.
 */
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
	 * The list must hold OrderInfo objects. The row shows the status, title,
	 * investment term, annualized return and minimum investment amount.
	 */
	public FinancingAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		bitmapUtils = net.tsz.afinal.FinalBitmap.create(context);
		bitmapUtils.configLoadfailImage(R.drawable.im_youhuishenghu_pic_1);
		bitmapUtils.configLoadingImage(R.drawable.im_youhuishenghu_pic_1);
	}

	/**
	 * Declared after the constructor but with no initializer, so the value assigned in the
	 * constructor is kept.
	 */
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
			// Nine views are looked up once for each inflated row: five value texts and four
			// caption texts.
			convertView = LayoutInflater.from(context).inflate(R.layout.financing_list_item_layout, null);
			viewHolder = new FinancingViewHolder(this);
			viewHolder.publishName = (TextView) convertView.findViewById(R.id.publist_name);
			viewHolder.datesText = (TextView) convertView.findViewById(R.id.dates_text);
			viewHolder.predictSevenYearsText = (TextView) convertView.findViewById(R.id.predict_sevenyears_text);
			viewHolder.minPriceText = (TextView) convertView.findViewById(R.id.min_price_text);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.status_text);
			viewHolder.datesCaption = (TextView) convertView.findViewById(R.id.dates);
			viewHolder.predictSevenYearsCaption = (TextView) convertView.findViewById(R.id.predict_sevenyears);
			viewHolder.minPriceCaption = (TextView) convertView.findViewById(R.id.min_price);
			viewHolder.statusCaption = (TextView) convertView.findViewById(R.id.status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FinancingViewHolder) convertView.getTag();
		}
		// getStatus must not be null. A sold-out item ("售罄") turns every label and value grey.
		if (((OrderInfo) items.get(position)).getStatus().equals("售罄")) {
			viewHolder.publishName.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.datesText.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.predictSevenYearsText.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.minPriceText.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.statusText.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.datesCaption.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.predictSevenYearsCaption.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.minPriceCaption.setTextColor(Color.parseColor("#7b7b7b"));
			viewHolder.statusCaption.setTextColor(Color.parseColor("#7b7b7b"));
		} else {
			// An item that is not sold out gets an orange title and black values and captions;
			// only the status colour depends on the status text.
			viewHolder.publishName.setTextColor(Color.parseColor("#fd8100"));
			viewHolder.datesText.setTextColor(Color.parseColor("#000000"));
			viewHolder.predictSevenYearsText.setTextColor(Color.parseColor("#000000"));
			viewHolder.minPriceText.setTextColor(Color.parseColor("#000000"));
			viewHolder.datesCaption.setTextColor(Color.parseColor("#000000"));
			viewHolder.predictSevenYearsCaption.setTextColor(Color.parseColor("#000000"));
			viewHolder.minPriceCaption.setTextColor(Color.parseColor("#000000"));
			viewHolder.statusCaption.setTextColor(Color.parseColor("#000000"));
			// 预售 gets red status text and 在售 gets green status text.
			if (((OrderInfo) items.get(position)).getStatus().equals("预售")) {
				viewHolder.statusText.setTextColor(Color.parseColor("#fb4244"));
			} else if (((OrderInfo) items.get(position)).getStatus().equals("在售")) {
				viewHolder.statusText.setTextColor(Color.parseColor("#12a730"));
			}
		}
		viewHolder.publishName.setText(((OrderInfo) items.get(position)).getTitle());
		// The term is shown in months and the return as a percentage, so a term of 6 and a return
		// of 4.5 give 6个月 and 4.5%.
		viewHolder.datesText.setText(((OrderInfo) items.get(position)).getInvestmentTerm()+"个月");
		viewHolder.predictSevenYearsText.setText(((OrderInfo) items.get(position)).getAnnualizedReturn()+"%");
		// getInvestmentAmount must parse as a number. Null or non-numeric text throws here.
		double investmentAmount = Double.parseDouble(((OrderInfo) items.get(position)).getInvestmentAmount());
		// Logs the parsed amount at info level under the tag dortafen.
		Log.i("dortafen", "investMentAmount=" + investmentAmount);
		// Amounts are in units of ten thousand yuan. Below 1 the amount is converted to whole
		// yuan, so 0.5 gives 5000元起投, and the int cast truncates 0.12345 to 1234. At 1 or more the
		// original text is shown, so 2 gives 2万起投.
		if (investmentAmount < 1) {
			viewHolder.minPriceText.setText((int) (investmentAmount * 10000)+"元起投");
		} else {
			viewHolder.minPriceText.setText(((OrderInfo) items.get(position)).getInvestmentAmount()+"万起投");
		}
		// The status text is shown as it is, in whatever colour it was given above.
		viewHolder.statusText.setText(((OrderInfo) items.get(position)).getStatus());
		return convertView;
	}

}
