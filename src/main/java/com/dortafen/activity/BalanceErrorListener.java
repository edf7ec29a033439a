/*
 * Handles a failed balance query for the card screen: it closes the card loading dialog and
 * re-enables touch, still starts the seven-day rate request, then logs the error and asks the user
 * to check the network.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//查询余额，失败监听
final class BalanceErrorListener implements Response.ErrorListener{
	final TianjintongActivity activity;//TianjintongActivity对象
	
	BalanceErrorListener(TianjintongActivity activity){//构造函数
		this.activity=activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		if(activity.cardDialog!=null){//加载提示框不空
			activity.cardDialog.dismiss();//加载提示框关闭
			TianjintongActivity.finishRefresh(activity);//启用触摸
		}
		// Called outside the dialog check, so the rate request runs even when no dialog was shown.
		activity.fetchSevenDayRate();//获取七日年化收益率 万份收益
		Log.i("dortafen", "getData_2Listener error msg="+error.getMessage());
		CommonUtils.showToast(activity, "请求失败，请检查网络");
	}
}
