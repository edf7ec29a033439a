/*
 * Handles a failed seven-day rate request: it closes the refresh dialog and re-enables touch only
 * if that dialog exists, then logs the error and shows a network toast, leaving the rate and
 * income texts unchanged.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

//七日年化收益率  万分收益错误监听  error
final class IncomeRateErrorListener implements Response.ErrorListener{
	final TianjintongActivity activity;//TianjintongActivity对象
	
	IncomeRateErrorListener(TianjintongActivity activity){//构造函数
		this.activity=activity;//TianjintongActivity对象赋值
	}
	
	@Override
	public final void onErrorResponse(VolleyError error) {
		if(activity.refreshDialog!=null){//加载提示框不空
			activity.refreshDialog.dismiss();//加载提示框关闭
			TianjintongActivity.finishRefresh(activity);//启用触摸
		}
		Log.i("dortafen", "七日年化收益率 "+" 万年收益失败 message="+error.getMessage());
		CommonUtils.showToast(activity, "请求失败，请检查网络");
	}
}
