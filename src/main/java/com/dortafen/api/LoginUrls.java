/*
 * Login, password-change and position-query addresses, built once from ApiConfig.baseUrl when this
 * class initializes, so setBaseUrl must run before that.
 */
package com.dortafen.api;

public final class LoginUrls
{
	public static final String loginUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/login/login.do";
	
	public static final String updatePwdUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/updatePwd.do";
	
	/** 用户职称信息 */ 
	public static final String queryPositionUrl = ApiConfig.baseUrl
	+ "meijhAppInterface/sysCenter/queryPosition.do";
}
