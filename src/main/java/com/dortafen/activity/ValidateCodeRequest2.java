package com.dortafen.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

final class ValidateCodeRequest2 extends StringRequest
{
	final RequestTJTCardActivity activity;
	private final String phone;
	private final String idCard;
	
	/**
	 * Sends the phone and ID numbers to request a verification code.
	 */
	ValidateCodeRequest2(RequestTJTCardActivity activity, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String phone, String idCard)
	{
		super(Method.POST, url, responseListener, errorListener);
		this.activity = activity;
		this.phone = phone;
		this.idCard = idCard;
	}

	@Override
	protected final Map getParams()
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
	public final RetryPolicy getRetryPolicy()
	{
		// Volley asks this policy whether to retry a failed try: it never retries. The try's own
		// time-out comes from the policy set on the request, Volley's default.
		return new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
	}
	
}
