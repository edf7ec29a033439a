/*
 * Caches the six image and text views of one discount row, so DiscountAdapter looks them up only
 * when it inflates the row.
 */
package com.dortafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 优惠折扣列表条目视图缓存
 */
final class DiscountViewHolder {

    ImageView companyImage;

    ImageView discountImage1;

    ImageView discountImage2;

    TextView companyTitle;

    TextView discountText1;

    TextView discountText2;

    final DiscountAdapter adapter;

    DiscountViewHolder(DiscountAdapter adapter) {
        this.adapter = adapter;
    }
}
