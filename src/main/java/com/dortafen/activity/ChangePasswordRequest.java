package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;

// 更改密码请求
final class ChangePasswordRequest extends com.a.a.a.m
{
	final ChangePasswordActivity activity;
	private final String oldPassword;
	private final String newPassword;
	ChangePasswordRequest(ChangePasswordActivity changepasswordactivity, String url, com.a.a.w responseListener, com.a.a.v errorListener, String oldPass, String newPass)
	{
		super(url, responseListener, errorListener);
		activity = changepasswordactivity;
		oldPassword = oldPass;
		newPassword = newPass;
	}
	
    @Override
    protected final Map l()
    {
        Map map = new HashMap();
        // Sends the user id, both passwords and the stored paper code.
        map.put("userId", GlobalState.currentUser.getUserId());
        // The passwords and paper code pass through decodeText; the user id is sent as is.
        map.put("oldPass", CommonUtils.decodeText(oldPassword));
        map.put("newPass", CommonUtils.decodeText(newPassword));
        map.put("pagerCode", CommonUtils.decodeText(GlobalState.currentUser.getPaperCode()));
        return map;
    }
}
