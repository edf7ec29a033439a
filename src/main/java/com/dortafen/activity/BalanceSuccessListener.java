/*
 * Handles a successful balance reply: it closes the card dialog, re-enables touch and starts the
 * seven-day rate request before parsing anything. A reply with state "1" is shown as yesterday's
 * income, balance and total income when acctType is "1", or as a plain balance when acctType is
 * "0"; state "0" shows the server's msg text.
 */
package com.dortafen.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

//查询余额，成功监听
final class BalanceSuccessListener implements Response.Listener<String>{
	final TianjintongActivity activity;//TianjintongActivity对象
	
	BalanceSuccessListener(TianjintongActivity activity){//构造函数
		this.activity=activity;//TianjintongActivity对象赋值
	}
	
	@Override
	public final void onResponse(String responseData) {//response请求返回结果	
		if(activity.cardDialog!=null){//加载提示框不空
			activity.cardDialog.dismiss();//加载提示框关闭
			TianjintongActivity.finishRefresh(activity);//启用触摸
		}
		Log.i("dortafen", "getData_2Listener success data="+responseData);
		// Started before parsing, so an empty or malformed reply still fetches the rate figures.
		activity.fetchSevenDayRate();//获取七日年化收益率 万份收益
		// The literal text "null" is treated the same as an empty body.
		if(responseData!=null&&!responseData.equals("")&&!responseData.equals("null")){
			try {
				JSONObject jsonObject=new JSONObject(responseData);
				String state=jsonObject.getString("state");
				if(state.equals("1")){//请求状态，1：成功
					JSONObject dataObject=jsonObject.getJSONObject("data");
					String balance=dataObject.getString("balance");//账户余额
					String acctType=dataObject.getString("acctType");
					// Any other acctType value leaves the screen unchanged.
					if(acctType.equals("1")){
						String lastDayIncome=dataObject.getString("lastDayIncome");
						String totIncome=dataObject.getString("totIncome");
						activity.showYesterdayIncome(lastDayIncome, balance, totIncome);
					}else if(acctType.equals("0")){
						activity.showAccountBalance(balance);//显示账户余额
					}
					
				}else if(state.equals("0")){//请求状态，0：错误
					CommonUtils.showToast(activity, jsonObject.getString("msg"));
				}				
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    }else{
	    	CommonUtils.showToast(activity, "未返回结果");
	    }	
	}
}
