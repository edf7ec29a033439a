package com.dortafen.api;

public final class ApiConfig
{
	public static String baseUrl = "http://app.mall-service.example/";
	/** 开机启动图片 */
	public static final String indexPictureUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/getIndexPicture.do";
}
