/*
 * Handles a login reply. On state "1" it stores the parsed user in GlobalState, sets loginStatus
 * to 1 and picks GlobalState.cardCode from the user's card list. The success, state "0",
 * parse-error and empty-body paths each end by calling startDelayedEntry.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.model.SelectItem;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

//登录，成功监听
final class LoginSuccessListener2 implements Response.Listener<String>{
	final WelcomeActivity activity;//WelcomeActivity对象
	
	LoginSuccessListener2(WelcomeActivity activity){//构造函数
		this.activity=activity;
	}
	
	
	@Override
	public final void onResponse(String responseData) {//response返回结果
		Log.i("dortafen", "login success data="+responseData);
		
		if(responseData!=null&&!responseData.equals("")){//结果不空
			try {
				JSONObject jsonObject=new JSONObject(responseData);
				String state=jsonObject.getString("state");//请求状态
				if(state.equals("1")){//成功
					GlobalState.currentUser=JsonParser.parseUserInfo(jsonObject.getString("data"));//解析登录用户信息并保存
					GlobalState.loginStatus=1;
					
					List<SelectItem>cardList=GlobalState.currentUser.getCardList();//获取银行卡列表
					if(cardList!=null&&cardList.size()!=0){//判断银行卡列表信息是否完善
						Log.i("dortafen", "cardList size="+cardList.size());
						String cardCode="";
						// The last card whose value is "1" wins; example: values 0, 1, 1 pick the
						// third card's name.
						for(int j=0;j<cardList.size();j++){
							cardCode=cardList.get(j).getValue().equals("1")?cardList.get(j).getName():cardCode;//获取主卡
						}						
						// If no card is marked "1", the first card's name is used; a null or empty
						// card list leaves cardCode unchanged.
						GlobalState.cardCode=cardCode.equals("")?cardList.get(0).getName():cardCode;
					}
					activity.startDelayedEntry();
				}else if(state.equals("0")){
					CommonUtils.showToast(activity, jsonObject.getString("msg"));
					activity.startDelayedEntry();
				}
			} catch (JSONException e) {
				e.printStackTrace();//异常日志
				CommonUtils.showToast(activity, "数据获取失败");
				activity.startDelayedEntry();
			}		
		}else{
			CommonUtils.showToast(activity, "未返回数据");
			activity.startDelayedEntry();
		}
	}
}
