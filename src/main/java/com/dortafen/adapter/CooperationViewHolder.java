/*
 * Caches the picture, title and discount views of one partner-shop row, so CooperationAdapter
 * looks them up only when it inflates the row.
 */
package com.dortafen.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 合作商家列表条目视图缓存
 */
final class CooperationViewHolder {

    ImageView companyImage;

    TextView companyTitle;

    TextView discountText;

    final CooperationAdapter adapter;

    CooperationViewHolder(CooperationAdapter adapter) {
        this.adapter = adapter;
    }
}
