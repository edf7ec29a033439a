package com.dortafen.activity;

import com.dortafen.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form for resetting the password.
 */
final class ResetPasswordRequest extends com.a.a.a.m {
    final DisrememberActivity activity;
    private final String paperCode;
    private final String verifyCode;
    private final String newPassword;

    ResetPasswordRequest(DisrememberActivity disrememberActivity, String s, com.a.a.w responselistener, com.a.a.v errorlistener,
                         String s1, String s2, String s3) {
        super(s, responselistener, errorlistener);
        activity = disrememberActivity;
        paperCode = s1;
        verifyCode = s2;
        newPassword = s3;
    }

    protected final Map l() {
        HashMap hashmap = new HashMap();
        // The ID number and new password go through decodeText; the verify code is sent as typed.
        hashmap.put("papercode", CommonUtils.decodeText(paperCode));
        hashmap.put("verifycode", verifyCode);
        hashmap.put("newPass", CommonUtils.decodeText(newPassword));
        return hashmap;
    }
}
