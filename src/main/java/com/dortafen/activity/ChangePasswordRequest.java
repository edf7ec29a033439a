/*
 * POST request for a password change. It holds the old and new passwords given by
 * ChangePasswordActivity, and when Volley builds the body it adds the current user's id and paper
 * code from GlobalState.
 */
package com.dortafen.activity;

import java.util.HashMap;
import java.util.Map;

import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

// 更改密码请求
final class ChangePasswordRequest extends StringRequest
{
	final ChangePasswordActivity activity;
	private final String oldPassword;
	private final String newPassword;
	ChangePasswordRequest(ChangePasswordActivity activity, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String oldPassword, String newPassword)
	{
		super(Method.POST, url, responseListener, errorListener);
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	
    @Override
    protected final Map getParams()
    {
        Map map = new HashMap();
        // GlobalState.currentUser must be non-null when Volley builds the body at send time, not
        // only when the request is constructed.
        map.put("userId", GlobalState.currentUser.getUserId());
        // Both passwords and the paper code pass through CommonUtils.decodeText, while the user id
        // goes in unchanged.
        map.put("oldPass", CommonUtils.decodeText(oldPassword));
        map.put("newPass", CommonUtils.decodeText(newPassword));
        map.put("pagerCode", CommonUtils.decodeText(GlobalState.currentUser.getPaperCode()));
        return map;
    }
}
