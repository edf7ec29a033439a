/*
 * Applies an area filter chosen from the discount screen's list and reloads data for the current
 * tab. It resets paging and the search keyword on the shared DiscountActivity, records which
 * filter group and row were chosen, updates the area button text and closes the panel. When both
 * area and category are at their defaults, it fetches unfiltered data. Otherwise it builds request
 * arguments from the chosen near or district value plus the selected category.
 */
package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;
import com.dortafen.state.SessionState;

final class DiscountFilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final DiscountActivity discountActivity;
	
	DiscountFilterItemClickListener(DiscountActivity discountActivity) {
		this.discountActivity = discountActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// Paging restarts from page 1 for both tabs, because a new filter gives a different result
		// set.
		SessionState.pageCount = 0;
		
		discountActivity.currentPage=1;
		discountActivity.searchKeyword = "";
		discountActivity.cooperationPageCount = 0;
		discountActivity.cooperationPage = 1;
		
		// Only one of nearValue or areaValue gets filled, and coordinates are set only in the
		// nearby case; every other argument stays an empty string in the request.
		String nearValue="", areaValue="", longitude="", latitude="";
		switch (discountActivity.filterType) {// 可能是附近、区域、类别中的某一筛选条件
		case 0: // 全部
			discountActivity.selectedPosition[0] = 0;
			discountActivity.selectedPosition[1] = position;
			discountActivity.areaButton.setText(discountActivity.getString(R.string.area));
			break;
		case 1: // 我的附近
			discountActivity.selectedPosition[0] = 1;
			discountActivity.selectedPosition[1] = position;

			longitude = GlobalState.longitude;
			latitude = GlobalState.latitude;
			nearValue = (String)discountActivity.nearNames.get(position);
			discountActivity.areaButton.setText(nearValue);
			break;
		case 2: // 区域
			discountActivity.selectedPosition[0] = 2;
			discountActivity.selectedPosition[1] = position;
			areaValue = (String)discountActivity.districtNames.get(position);
			discountActivity.areaButton.setText(areaValue);
			break;
		default:
			break;
		}
		
		discountActivity.toggleAreaPanel();

		// 都是默认值
		if (discountActivity.selectedPosition[0] == 0 && discountActivity.selectedClass == 0) {
			
			// 获取折扣数据
			if (discountActivity.currentTab == 0) {
				discountActivity.loadPage();
			} 
			// 获取门店数据
			else if (discountActivity.currentTab == 1) {
				discountActivity.requestShopData(1, "", "", "", "", "", "");
			}
		} else {
			
			String typeValue;
			// Index 0 of categoryNames counts as no category, so typeValue stays empty in that
			// case.
			if (discountActivity.selectedClass != 0) {
				typeValue = (String)discountActivity.categoryNames.get(discountActivity.selectedClass);
			} else {
				typeValue = "";
			}
			
			// 获取折扣信息
			if (discountActivity.currentTab == 0) {
				discountActivity.requestDiscountData(String.valueOf(discountActivity.currentPage), nearValue, discountActivity.searchKeyword, areaValue, longitude, latitude, typeValue);				
			}
			// 获取门店信息 	
			else if (discountActivity.currentTab == 1) {
				discountActivity.requestShopData(2, nearValue, "", areaValue, longitude, latitude, typeValue);
			}
		}
	}

}
