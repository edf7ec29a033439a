/*
 * Caches the text view of one menu row; it is looked up once when ClassMenuAdapter inflates the
 * row.
 */
package com.dortafen.adapter;

import android.widget.TextView;

final class ClassMenuViewHolder {

    TextView classText;

    final ClassMenuAdapter adapter;

    ClassMenuViewHolder(ClassMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
