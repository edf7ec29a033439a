/*
 * Customer lookup addresses, each fixed when this class initializes by appending a path to
 * ApiConfig.baseUrl.
 */
package com.dortafen.api;

public final class CustomerUrls
{
	public static final String administratorConditionUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/administratorCondition.do";
	public static final String queryCustomerUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/queryCustomer.do";

}
