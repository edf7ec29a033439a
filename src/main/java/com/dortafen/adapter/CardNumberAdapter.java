/*
 * Lists card numbers in a ListView and shows each one as asterisks followed by its last four
 * characters. Rows are recycled through a CardNumberViewHolder kept in each row's tag.
 */
package com.dortafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.SelectItem;

import java.util.List;

/**
 * 卡号列表适配器，只显示卡号后四位
 */
public final class CardNumberAdapter extends BaseAdapter {


    private Context context;

    /**
     * Holds SelectItem objects, and getName gives the full card number.
     */
    private List items;

    public CardNumberAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CardNumberViewHolder viewHolder = null;
        // A new row is inflated and its text view is looked up only once; a recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            viewHolder = new CardNumberViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_layout, null);
            viewHolder.cardCodeText = (TextView) convertView.findViewById(R.id.cardcode_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CardNumberViewHolder) convertView.getTag();
        }
        int length = ((SelectItem) items.get(position)).getName().length();
        StringBuffer maskedNumber = new StringBuffer();
        // One asterisk is added for each character beyond the last four, so a 10-character number
        // ending 1234 becomes six asterisks followed by 1234. A name of four or fewer characters
        // leaves the text empty.
        if (length > 4) {
            for (int i = 0; i < length - 4; i++) {
                maskedNumber.append("*");
            }
            maskedNumber.append(((SelectItem) items.get(position)).getName().substring(length - 4));
        }
        viewHolder.cardCodeText.setText(maskedNumber.toString());
        return convertView;
    }

}
