/*
 * Builds the POST request for a card balance query, sending the logged-in user's paper code and
 * the given card number as form fields, each passed through CommonUtils.decodeText first.
 */
package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//查询余额请求
final class CardBalanceRequest extends StringRequest{
	final TianjintongActivity activity;//TianjintongActivity对象
	private final String cardNo;
	
	CardBalanceRequest(TianjintongActivity activity,String url,Response.Listener<String> listener,Response.ErrorListener errorListener,String cardNo){
		super(Method.POST, url,listener,errorListener);
		this.activity=activity;
		this.cardNo=cardNo;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected final Map getParams() {
		Map map=new HashMap();
		map.put("paperCode", CommonUtils.decodeText(GlobalState.currentUser.getPaperCode()));
		map.put("cardNo", CommonUtils.decodeText(cardNo));
		return map;
	}
}
