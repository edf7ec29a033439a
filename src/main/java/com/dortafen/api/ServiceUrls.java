/*
 * Collects the addresses for verification codes, keys, pre-login data, income, customers and money
 * screens, each formed by appending a path to ApiConfig.baseUrl. The concatenation runs once when
 * this class initializes, so every value keeps the base held at that moment. setBaseUrl changes
 * only ApiConfig's own fields, so it must be called before this class is first touched.
 */
package com.dortafen.api;

public final class ServiceUrls
{
	/**回复验证码*/ 
	public static final String replyVerifyCodeUrl = ApiConfig.baseUrl+"meijhAppInterface/sysCenter/replyVerifyCode.do";
	/**获取验证码*/
	public static final String codeUrl = ApiConfig.baseUrl+"meijhAppInterface/sysCenter/getCode.do";
	/**获取手机号获取手机验证码*/
	public static final String phoneCodeUrl = ApiConfig.baseUrl+"meijhAppInterface/sysCenter/getPhoneCode.do";
	
	/**获取key*/
	public static final String keyUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/getKey.do";
	
	/**登陆信息*/
	public static String beforeLoginUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/login/beforeLogin.do";
	
	/**收益*/
	public static final String incomeUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/login/getIncome.do";
	
	/** 合作客户 ***/
	public static final String customerListUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/customerList.do";
	public static final String cooperatCustomerUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/cooperatCustomer.do";
	public static final String cooperatConditionUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/cooperatCondition.do";
	
	/**
	 * Resolves to the same address as cooperatCustomerUrl, since both append cooperatCustomer.do.
	 */
	public static final String cooperatCustomerCopyUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/cooperatCustomer.do";
	
	public static final String moneyImageUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/moneyImage.do";
	
	public static final String manageMoneyUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/manageMoneny.do";
	
	public static final String moneyDetailImageUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/getMoneyDetailImage.do";
}
