/*
 * Caches the card-number text view of one list row; CardNumberAdapter fills it once when it
 * inflates the row.
 */
package com.dortafen.adapter;

import android.widget.TextView;

/**
 * 卡号列表条目视图缓存
 */
final class CardNumberViewHolder {
    
    TextView cardCodeText;

    final CardNumberAdapter adapter;

    CardNumberViewHolder(CardNumberAdapter adapter) {
        this.adapter = adapter;
    }
}
