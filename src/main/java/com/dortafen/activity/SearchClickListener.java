/*
 * Starts a new partner shop search from page 1 and resets cooperationPageCount to 0. It builds the
 * same query as LoadMoreListener2: mode 1 when no filter, category or keyword is set, otherwise
 * mode 2 with the chosen category and keyword, plus either the nearby option with stored
 * coordinates or a district.
 */
package com.dortafen.activity;

import android.view.View;

import com.dortafen.state.GlobalState;

//搜索，条件确定
final class SearchClickListener implements View.OnClickListener{
	final DiscountActivity activity;
	
	SearchClickListener(DiscountActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.cooperationPage=1;
		activity.cooperationPageCount=0;
		// searchKeyword must be non-null here, because equals is called on it.
		if(activity.filterType==0&&activity.selectedClass==0&&activity.searchKeyword.equals("")){
			activity.requestShopData(1, "", "", "","","","");
		}else{
			String nearName="";
			String area="";
			String longitude="";
			String latitude="";
			String classification="";
			if(activity.selectedClass!=0){
				classification=(String)activity.categoryNames.get(activity.selectedClass);
			}
			switch(activity.filterType){
			case 0:
				
				break;
			case 1:
				longitude=GlobalState.longitude;
				latitude=GlobalState.latitude;
				nearName=(String)activity.nearNames.get(activity.selectedPosition[1]);
				break;
			case 2:
				area=(String)activity.districtNames.get(activity.selectedPosition[1]);
				break;
			}
			activity.requestShopData(2, nearName, activity.searchKeyword, area,longitude,latitude,classification);
		}		
	}	
}
