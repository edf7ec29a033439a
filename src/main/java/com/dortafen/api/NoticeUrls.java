/*
 * Notice-message list address, built from ApiConfig.baseUrl when this class first initializes.
 */
package com.dortafen.api;

public final class NoticeUrls
{
	/**通知消息列表*/
	public static final String noticeMessageUrl = ApiConfig.baseUrl
			+ "meijhAppInterface/sysCenter/getNoticeMessage.do";

}
