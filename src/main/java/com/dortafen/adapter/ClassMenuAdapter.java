/*
 * Lists text menu entries and gives the entry at selectedPosition a solid highlight colour, while
 * every other row gets the default menu background.
 */
package com.dortafen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.meijiahui.R;

import java.util.List;

public final class ClassMenuAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Each entry is cast to CharSequence when it is shown.
	 */
	private List items;

	/**
	 * No position equals -1, so with this value no row is highlighted.
	 */
	private int selectedPosition = -1;

	public ClassMenuAdapter(List items, int selectedPosition, Context context) {
		this.items = items;
		this.context = context;
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Only stores the index; the highlight changes when rows are next bound in getView, because
	 * this method does not notify the list.
	 */
	public final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ClassMenuViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ClassMenuViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.class_item_layout, null);
			viewHolder.classText = (TextView) convertView.findViewById(R.id.class_text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ClassMenuViewHolder) convertView.getTag();
		}
		// Both branches set a background because a recycled row may still carry the highlight from
		// its previous position.
		if (position == selectedPosition) {
			viewHolder.classText.setBackgroundColor(Color.parseColor("#ffce81"));
		} else {
			viewHolder.classText.setBackgroundResource(R.drawable.financing_menu_bg);
		}
		viewHolder.classText.setText((CharSequence) items.get(position));
		return convertView;
	}

}
