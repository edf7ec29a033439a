/*
 * Caches the five value texts and four caption texts of one financial-product row.
 * FinancingAdapter fills them once when it inflates the row, so later binds only recolour them and
 * set their text again.
 */
package com.dortafen.adapter;

import android.widget.TextView;

/**
 * 理财产品列表条目视图缓存
 */
final class FinancingViewHolder {

	TextView publishName;

	TextView datesText;

	TextView predictSevenYearsText;

	TextView minPriceText;

	TextView statusText;

	TextView datesCaption;

	TextView predictSevenYearsCaption;

	TextView minPriceCaption;

	TextView statusCaption;

	final FinancingAdapter adapter;

	FinancingViewHolder(FinancingAdapter adapter) {
		this.adapter = adapter;
	}
}
