/*
 * Keeps the server base address and the startup-picture address built from it.
 */
package com.dortafen.api;

public final class ApiConfig
{
	public static String baseUrl = "https://app.mall-service.example/";
	/** 开机启动图片 */
	public static String indexPictureUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/getIndexPicture.do";

	/** 设置服务器地址，须在使用任何地址之前调用 */
	public static void setBaseUrl(String url)
	{
		// Must come before the reassignment below, since replace looks for the old base inside the
		// address.
		indexPictureUrl = indexPictureUrl.replace(baseUrl, url);
		baseUrl = url;
	}
}
