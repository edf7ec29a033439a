/*
 * Shows DiscountSearchActivity's list of strings, one search_item_layout row per entry, with the
 * text placed in search_text.
 */
package com.dortafen.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.meijiahui.R;

import java.util.List;

@SuppressWarnings("rawtypes")
final class SearchResultAdapter extends BaseAdapter {

	final DiscountSearchActivity activity;
	private List            items;

    public SearchResultAdapter(DiscountSearchActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
    public final int getCount() {
        // A null list counts as empty, so no rows are shown.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return (long)position;
    }

    /**
     * Each call inflates a new row; convertView is not reused.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = activity.getLayoutInflater().inflate(
                R.layout.search_item_layout, null);
        ((TextView)row.findViewById(R.id.search_text)).setText((CharSequence)items.get(position));
        return row;
    }

}
