/*
 * Handles a failed discount request the same way as DiscountLoadErrorListener, but it also logs
 * the error, asks the user to check the network, and keeps the current search keyword.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//获取优惠折扣更多，超时监听器
final class DiscountTimeoutListener implements Response.ErrorListener{
	final DiscountActivity activity;//DiscountActivity对象
	
	DiscountTimeoutListener(DiscountActivity activity){//构造函数
			this.activity=activity;//activity对象赋值
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		if(activity.loadingDialog!=null)activity.loadingDialog.dismiss();//加载提示框关闭

		Log.i("dortafen", "获取优惠数据error msg="+error.getMessage());
		CommonUtils.showToast(activity, "请求超时，请检查网络");
		// Page 1 is left as it is; later pages drop back by one, so a retry fetches the same page.
		if(activity.currentPage!=1){//currentPage不是第首页
			activity.currentPage--;//减1
			activity.discountListView.j();
			activity.discountListView.h();
			Log.i("dortafen", "加载失败");
		}else{//currentPage首页
			activity.discountListView.m();
			Log.i("dortafen", "刷新失败");
		}
	}
}
