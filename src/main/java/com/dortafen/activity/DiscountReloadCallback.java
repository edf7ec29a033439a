/*
 * Implements the list widget's aa callback to restart the cooperation list from page 1. It resets
 * the page and the page count. With no filter, class or keyword it sends a mode 1 shop request;
 * otherwise it sends a mode 2 request built from the class name, the keyword and the saved
 * distance or district entry.
 */
package com.dortafen.activity;

import com.dortafen.state.GlobalState;
import zrc.widget.aa;

final class DiscountReloadCallback implements aa {
    DiscountReloadCallback(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.cooperationPage = 1;
        activity.cooperationPageCount = 0;

        if (activity.filterType == 0 && activity.selectedClass == 0 && activity.searchKeyword.equals("")) {
            activity.requestShopData(1, "", "", "", "", "", "");
        } else {
            String nearby = "", area = "", longitude = "", latitude = "", category = "";

            // Class 0 sends an empty category; e.g. selectedClass 3 sends entry 3 of
            // categoryNames.
            if (activity.selectedClass != 0) {
                category = (String) activity.categoryNames.get(activity.selectedClass);
            }

            // Filter type 1 takes a distance entry plus the stored coordinates; type 2 takes a
            // district; other types add nothing.
            switch (activity.filterType) {
                case 1: // by distance
                    nearby = (String) activity.nearNames.get(activity.selectedPosition[1]);
                    longitude = GlobalState.longitude;
                    latitude = GlobalState.latitude;
                    break;
                case 2:
                    area = (String) activity.districtNames.get(activity.selectedPosition[1]);
                    break;
                default:
                    break;
            }

            activity.requestShopData(2, nearby, activity.searchKeyword, area, longitude, latitude, category);
        }
    }

    final DiscountActivity activity;
}
