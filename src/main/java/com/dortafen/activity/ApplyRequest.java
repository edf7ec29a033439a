/*
 * Volley POST request that submits the card application. The activity builds it with the form
 * values, and getParams turns them into form fields when Volley asks for the body. Free-text
 * values pass through CommonUtils.decodeText, several fields get fixed values, and the profession
 * code is read from the activity's jobFlag when the body is built rather than when the request is
 * constructed.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

// 提交添金宝申请的请求
final class ApplyRequest extends StringRequest
{
	private final String address;
	private final String cardDate;
	private final String country;
	private final String identityNumber;
	private final String name;
	private final String phone;
	private final String sex;
	final RequestTJTCardActivity activity;
	private final String verifyCode;
	
	/**
	 * The parameter order (name, sex, country, phone, address, identityNumber, cardDate,
	 * verifyCode) differs from the field order; all are String, so a swapped argument compiles
	 * without complaint.
	 */
	ApplyRequest(RequestTJTCardActivity activity, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String name, String sex, String country, String phone, String address, String identityNumber, String cardDate,String verifyCode)
	{
		super(Method.POST, url, responseListener, errorListener);
		this.activity = activity;
		this.name = name;
		this.sex = sex;
		this.country = country;
		this.phone = phone;
		this.address = address;
		this.identityNumber = identityNumber;
		this.cardDate = cardDate;
		this.verifyCode = verifyCode;
	}
	
	@Override
	protected final Map getParams()
	{
		// Personal values are masked in the log, as the login request does with the password.
		Log.i("dortafen", "truenameStr=***");
		Log.i("dortafen", "sex=" + sex);
		Log.i("dortafen", "countryStr=***");
		Log.i("dortafen", "phoneStr=***");
		Log.i("dortafen", "RT_PAPERTYPE=1");
		Log.i("dortafen", "addressStr=***");
		Log.i("dortafen", "identityStr=***");
		Log.i("dortafen", "carddate=" + cardDate);
		// jobFlag is read from the activity at this moment, so it holds whatever
		// JobOptionClickListener last stored.
		Log.i("dortafen", "JobFlag=" + activity.jobFlag);
		Map map = new HashMap();
		// Name, nationality, phone, paper code and address go through CommonUtils.decodeText,
		// while sex, cardDate and verifyCode are sent exactly as passed in.
		map.put("realName", CommonUtils.decodeText(name));
		map.put("sex", sex);
		map.put("nationality", CommonUtils.decodeText(country));
		map.put("mobilePhone", CommonUtils.decodeText(phone));
		// paperType is always "1", matching the RT_PAPERTYPE log line above. postalCode, email and
		// appointmentIp are sent as empty strings, and operationType is always "00".
		map.put("paperType", "1");
		map.put("paperCode", CommonUtils.decodeText(identityNumber));
		map.put("certificateValidity", cardDate);
		map.put("address", CommonUtils.decodeText(address));
		map.put("postalCode", "");
		map.put("email", "");
		map.put("profession", activity.jobFlag);
		map.put("operationType", "00");
		map.put("appointmentIp", "");
		map.put("verifyCode", verifyCode);
		// 只记录参数名，避免验证码写入日志
		Log.i("dortafen", "map=" + map.keySet().toString());
		return map;
	}
}
