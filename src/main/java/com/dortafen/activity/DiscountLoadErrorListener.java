/*
 * Recovers from a failed discount page request: it closes the loading dialog, undoes the page step
 * for pages after the first, updates the list view's state and clears the search keyword.
 */
package com.dortafen.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//获取优惠折扣更多，失败监听器
final class DiscountLoadErrorListener implements Response.ErrorListener{
	final DiscountActivity activity;//DiscountActivity对象
	
	DiscountLoadErrorListener(DiscountActivity activity){//构造函数
			this.activity=activity;//activity对象赋值
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		if(activity.loadingDialog!=null)activity.loadingDialog.dismiss();//加载提示框关闭

		// Example: a failed page 3 sets currentPage back to 2, so the next load asks for page 3
		// again.
		if(activity.currentPage!=1){//currentPage不是第首页
			activity.currentPage--;//减1
			activity.discountListView.j();
			activity.discountListView.h();
		}else{//currentPage首页
			activity.discountListView.m();
		}
		activity.searchKeyword="";
	}
}
