/*
 * Opens MapActivity for the detail screen's location, passing location and companyNameText as the
 * "location" and "title" extras.
 */
package com.dortafen.activity;

import android.content.Intent;
import android.view.View;

final class MapLocationClickListener implements android.view.View.OnClickListener {
	 final DiscountDetailActivity activity;

    MapLocationClickListener(DiscountDetailActivity activity) {
        this.activity = activity;
    }
    public final void onClick(View view) {
        // location must not be null here; an empty string means there is no address, so the tap is
        // ignored.
        if (!activity.location.equals("")) {
            Intent intent = new Intent(activity, MapActivity.class);
            intent.putExtra("location", activity.location);
            intent.putExtra("title", activity.companyNameText);
            activity.startActivity(intent);
        }
    }
}
