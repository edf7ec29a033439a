/*
 * Loads the next page of partner shops when the list widget asks for more. On the last page it
 * shows a toast instead; otherwise it increments cooperationPage and repeats the current query.
 * The query uses mode 1 with no filters, or mode 2 with the chosen category, keyword, and either
 * the nearby option with stored coordinates or a district.
 */
package com.dortafen.activity;

import android.widget.Toast;

import com.dortafen.state.GlobalState;

//获取更多优惠折扣
final class LoadMoreListener2 implements zrc.widget.aa{
	final DiscountActivity activity;//DiscountActivity对象
	
	LoadMoreListener2(DiscountActivity activity){//构造函数
			this.activity=activity;//activity对象赋值
	}
	
	@Override
	public final void a() {
		// Paging stops only when cooperationPage exactly equals cooperationPageCount.
		if(activity.cooperationPage==activity.cooperationPageCount){
			Toast.makeText(activity, "已是最后一页", Toast.LENGTH_SHORT).show();
			activity.cooperationListView.j();
		}else{
			activity.cooperationPage++;//页码累加
			if(activity.filterType==0&&activity.selectedClass==0&&activity.searchKeyword.equals("")){
				activity.requestShopData(1, "", "", "","","","");
			}else{
				String nearName="";
				String area="";
				String longitude="";
				String latitude="";
				String classification="";
				// A selectedClass of 0 means no category, so no name is looked up.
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
}
