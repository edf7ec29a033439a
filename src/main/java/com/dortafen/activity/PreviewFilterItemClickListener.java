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
		String area = "";
		String region = "";
		String type = "";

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
			area = (String) activity.nearbyList.get(position);
			activity.areaButton.setText(area);
			
			break;
		case 2:
			activity.selectedIndices[0] = 2;
			activity.selectedIndices[1] = position;
			region = (String) activity.districtList.get(position);
			activity.areaButton.setText(region);
			
			break;
		}
		activity.toggleAreaPanel();

		if ((activity.selectedIndices[0] == 0)
				&& (activity.classIndex == 0))
		{
			if (activity.hasFilter == 0) {
				activity.loadDiscounts();
			}
		} else {
			String childindustrycode = "";
			if (activity.classIndex != 0) {
				childindustrycode = (String) activity.classList
						.get(activity.classIndex);
			}
			if (activity.hasFilter == 0)
				activity.loadDiscountsByConditions(String.valueOf(activity.currentPage)
						, area, activity.searchKeyword, region, longitude, latitude, childindustrycode);
		}
	}
}
