/*
 * POST request for DisrememberActivity's password reset, sending the ID number, verification code
 * and new password as the form fields papercode, verifycode and newPass.
 */
package com.dortafen.activity;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class ResetPasswordRequest extends StringRequest {
    final DisrememberActivity activity;
    /**
     * The three values are fixed at construction, so every retry sends the same form.
     */
    private final String paperCode;
    private final String verifyCode;
    private final String newPassword;

    ResetPasswordRequest(DisrememberActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                         String paperCode, String verifyCode, String newPassword) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.paperCode = paperCode;
        this.verifyCode = verifyCode;
        this.newPassword = newPassword;
    }

    protected final Map getParams() {
        HashMap params = new HashMap();
        // The ID number and new password pass through CommonUtils.decodeText before sending; the
        // verification code is sent as given.
        params.put("papercode", CommonUtils.decodeText(paperCode));
        params.put("verifycode", verifyCode);
        params.put("newPass", CommonUtils.decodeText(newPassword));
        return params;
    }
}
