/*
 * Handles a pick in the category list. It toggles the class panel, records the position, resets
 * paging and the keyword, and labels the class button. It then reloads the current tab. With
 * filterType 0 and position 0 it takes the plain load; otherwise it builds filter values from the
 * saved selection and sends a discount request on tab 0 or a mode 2 shop request on tab 1.
 */
package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dortafen.state.GlobalState;
import com.dortafen.state.SessionState;

final class DiscountItemClickListener3 implements AdapterView.OnItemClickListener {
    DiscountItemClickListener3(DiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.toggleClassPanel();
        activity.selectedClass = position;
        SessionState.pageCount = 0;
        activity.currentPage = 1;
        // Because the keyword is cleared here, the keyword test below is always true, and the
        // plain path depends only on filterType and the chosen position.
        activity.searchKeyword = "";
        activity.cooperationPageCount = 0;
        activity.cooperationPage = 1;
        if (position == 0) {
            activity.classButton.setText("分类");
        } else {
            activity.classButton.setText((CharSequence) activity.categoryNames.get(position));
        }

        if (activity.filterType == 0 && activity.selectedClass == 0 && activity.searchKeyword.equals("")) {
            if (activity.currentTab == 0) {
                activity.loadPage();
            } else if (activity.currentTab == 1) {
                activity.requestShopData(1, "", "", "", "", "", "");
            }
        } else {
            String nearby = "", area = "", longitude = "", latitude = "", category = "";

            // selectedPosition[0] selects the filter kind and selectedPosition[1] the entry within
            // it. Kind 1 adds a distance name with the stored coordinates, kind 2 adds a district,
            // and any other kind leaves both empty.
            switch (activity.selectedPosition[0]) {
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

            if (position == 0) {
                category = "";
            } else {
                category = (String) activity.categoryNames.get(position);
            }
            if (activity.currentTab == 0) {
                // currentPage was just set to 1, so this always asks for page "1" with an empty
                // keyword.
                activity.requestDiscountData(String.valueOf(activity.currentPage), nearby, activity.searchKeyword, area,
                        longitude, latitude, category);
            } else if (activity.currentTab == 1) {
                activity.requestShopData(2, nearby, "", area, longitude, latitude, category);
            }
        }
    }

    final DiscountActivity activity;
}
