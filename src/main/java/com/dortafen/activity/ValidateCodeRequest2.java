package com.dortafen.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.util.CommonUtils;

final class ValidateCodeRequest2 extends com.a.a.a.m
{
	final RequestTJTCardActivity activity;
	private final String phone;
	private final String idCard;
	
	/**
	 * Sends the phone and ID numbers to request a verification code.
	 */
	ValidateCodeRequest2(RequestTJTCardActivity activity, String url, com.a.a.w responseListener, com.a.a.v errorListener, String phone, String idCard)
	{
		super(url, responseListener, errorListener);
		this.activity = activity;
		this.phone = phone;
		this.idCard = idCard;
	}

	@Override
	protected final Map l()
	{
		Map map = new HashMap();
		Log.i("dortafen", "预约申请获取验证码 手机号=***");
		Log.i("dortafen", "预约申请获取验证码 身份证号=***");
		// Both values pass through decodeText before going into the form body.
		map.put("phoneCode", CommonUtils.decodeText(phone));
		map.put("paperCode", CommonUtils.decodeText(idCard));
		return map;
	}
	
	@Override
	public final com.a.a.y q()
	{
		// Sets a 10000 ms timeout for this request.
		return new com.a.a.f(10000);
	}
	
}
