/*
 * Builds the login POST request, sending the user's paper code and password as form fields, each
 * passed through CommonUtils.decodeText.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

//登录请求
final class LoginRequest2 extends StringRequest{
	final WelcomeActivity activity;//WelcomeActivity对象
	private final String username;//用户名
	private final String password;//密码
	
	LoginRequest2(WelcomeActivity activity,String url,Response.Listener<String> listener,Response.ErrorListener errorListener,String username,String password){
		super(Method.POST, url,listener,errorListener);
		this.activity=activity;
		this.username=username;
		this.password=password;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	protected final Map getParams() {
		Map map=new HashMap();
		// Lower-case x becomes upper-case X before sending, so "12345x" is sent as "12345X" and
		// both spellings reach the server the same way.
		String papercode=username.replace("x", "X");
		Log.i("dortafen", "username="+papercode);
		Log.i("dortafen", "papercode="+CommonUtils.decodeText(papercode));
		map.put("papercode", CommonUtils.decodeText(papercode));
		map.put("password", CommonUtils.decodeText(password));
		return map;
	}
}
