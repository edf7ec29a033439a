/*
 * Handles a pick in PreviewActivity's area filter panel. It resets paging and the search keyword,
 * records the tab and row in selectedIndices, and sets the area button text. Tab 1 also takes the
 * GlobalState coordinates and a nearby entry; tab 2 takes a district. After toggling the panel, it
 * reloads: the plain list when area tab 0 and class 0 are both selected, otherwise a conditioned
 * search that includes the classList category. A load runs only when hasFilter is 0.
 */
package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;

final class PreviewFilterItemClickListener implements
		AdapterView.OnItemClickListener {

	PreviewActivity activity;

	PreviewFilterItemClickListener(PreviewActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.totalPages = 0;
		activity.currentPage = 1;
		activity.searchKeyword = "";
		String longitude = "";
		String latitude = "";
		String nearby = "";
		String district = "";

		switch (activity.filterTab) {
		case 0:
			activity.selectedIndices[0] = 0;
			activity.selectedIndices[1] = position;

			activity.areaButton.setText(activity.getString(R.string.area));
			break;
		case 1:
			activity.selectedIndices[0] = 1;
			activity.selectedIndices[1] = position;
			longitude = GlobalState.longitude;
			latitude = GlobalState.latitude;
			nearby = (String) activity.nearbyList.get(position);
			activity.areaButton.setText(nearby);
			
			break;
		case 2:
			activity.selectedIndices[0] = 2;
			activity.selectedIndices[1] = position;
			district = (String) activity.districtList.get(position);
			activity.areaButton.setText(district);
			
			break;
		}
		activity.toggleAreaPanel();

		// For example, tab 1, row 2 with classIndex 0 takes the else branch with an empty category
		// but with nearby and the coordinates set.
		if ((activity.selectedIndices[0] == 0)
				&& (activity.classIndex == 0))
		{
			if (activity.hasFilter == 0) {
				activity.loadDiscounts();
			}
		} else {
			String category = "";
			if (activity.classIndex != 0) {
				category = (String) activity.classList
						.get(activity.classIndex);
			}
			if (activity.hasFilter == 0)
				activity.loadDiscountsByConditions(String.valueOf(activity.currentPage)
						, nearby, activity.searchKeyword, district, longitude, latitude, category);
		}
	}
}
