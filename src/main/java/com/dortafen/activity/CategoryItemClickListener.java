/*
 * Reacts to a tap in the category list. It closes the class panel, resets paging to page 1 with no
 * known total, clears the search keyword and updates the category button label. It then reloads
 * discounts, either as the plain list or through the conditional query with the current area or
 * district filter plus the chosen category. No request is made while the activity's hasFilter is
 * non-zero.
 */
package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dortafen.state.GlobalState;

// 分类名称列表点击事件监听器
final class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
	final PreviewActivity activity;
	
	CategoryItemClickListener(PreviewActivity activity)
	{
		this.activity = activity;
	}

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id)
   {
       activity.toggleClassPanel();
       activity.classIndex = position;
       activity.totalPages = 0;
       activity.currentPage = 1;
       activity.searchKeyword = "";
       if(position == 0)
       {
           activity.classButton.setText("分类");
       } else
       {
           activity.classButton.setText((CharSequence)activity.classList.get(position));
       }
       // searchKeyword was just cleared, so this choice depends only on filterTab and the tapped
       // position. Filter tab 0 with position 0 loads the plain list; any other combination goes
       // to the conditional query.
       if(activity.filterTab == 0 && activity.classIndex == 0 && activity.searchKeyword.equals("")) {
           if(activity.hasFilter == 0) {
               activity.loadDiscounts();
           }
       } else {
           // 按当前的筛选条件重新获取优惠数据
           String area = "";
           String lng = "";
           String lat = "";
           String type = "";
           // selectedIndices[0] picks the filter mode. Mode 1 sends the nearby entry at
           // selectedIndices[1] as area, together with the stored longitude and latitude. Mode 2
           // sends the district entry as type. Any other mode leaves all four values empty.
           switch(activity.selectedIndices[0]) {
           case 1:
               area = (String)activity.nearbyList.get(activity.selectedIndices[1]);
               lng = GlobalState.longitude;
               lat = GlobalState.latitude;
               break;

           case 2:
               type = (String)activity.districtList.get(activity.selectedIndices[1]);
               break;

           default:
               break;
           }
           // 第一项为“分类”，表示不限分类
           String category = position == 0 ? "" : (String)activity.classList.get(position);
           if(activity.hasFilter == 0) {
               // The page sent is always "1" because currentPage was reset above.
               activity.loadDiscountsByConditions(String.valueOf(activity.currentPage), area, activity.searchKeyword, type, lng, lat, category);
           }
       }
   }

}
