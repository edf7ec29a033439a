package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;

//查询余额请求
final class CardBalanceRequest extends com.a.a.a.m{
	final TianjintongActivity activity;//TianjintongActivity对象
	private final String cardNo;
	
	CardBalanceRequest(TianjintongActivity activity,String url,com.a.a.w listener,com.a.a.v errorListener,String cardNo){
		super(url,listener,errorListener);
		this.activity=activity;
		this.cardNo=cardNo;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected final Map l() {
		Map map=new HashMap();
		map.put("paperCode", CommonUtils.decodeText(GlobalState.currentUser.getPaperCode()));
		map.put("cardNo", CommonUtils.decodeText(cardNo));
		return map;
	}
}
