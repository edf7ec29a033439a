/*
 * Writes the seven-day annualized rate and the per-ten-thousand income from a rate reply into the
 * activity's two text views, after closing the refresh dialog and re-enabling touch.
 */
package com.dortafen.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;

//七日年化收益率  万年收益监听
final class IncomeRateSuccessListener implements Response.Listener<String>{
	final TianjintongActivity activity;//TianjintongActivity对象
	
	IncomeRateSuccessListener(TianjintongActivity activity){//构造函数
		this.activity=activity;//TianjintongActivity对象赋值
	}
	
	@Override
	public final void onResponse(String data) {//response请求返回结果
		if(activity.refreshDialog!=null){//加载提示框不空
			activity.refreshDialog.dismiss();//加载提示框关闭
			TianjintongActivity.finishRefresh(activity);//启用触摸
		}

		try {
			// Bad JSON or a missing key is only printed to the log, leaving both texts as they
			// were.
			JSONObject jsonObject=new JSONObject(data);
			String state=jsonObject.getString("state");
			if(state.equals("1")){//返回1，成功
				JSONObject dataObject=jsonObject.getJSONObject("data");
				String nhll=dataObject.getString("SEVENINCOMERATE");
				String incomeAmount=dataObject.getString("MILLIONRATE");
			    activity.nhllText.setText(nhll);
			    // The income figure gets the 元 suffix; the rate is shown as received.
			    activity.wfsyText.setText(incomeAmount+"元");
			}else if(state.equals("0")){//返回0，错误
				CommonUtils.showToast(activity, jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
	}
}
