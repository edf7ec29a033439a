package com.dortafen.activity;

import com.dortafen.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form that asks for a validation code for one ID number.
 */
final class ValidateCodeRequest extends com.a.a.a.m {

    final DisrememberActivity activity;
    private final String paperCode;

    ValidateCodeRequest(DisrememberActivity disrememberActivity, String s, com.a.a.w responselistener, com.a.a.v errorlistener, String s1) {
        super(s, responselistener, errorlistener);
        activity = disrememberActivity;
        paperCode = s1;
    }

    public final com.a.a.y q() {
        // Timeout of 10000 ms, i.e. 10 seconds, for this request.
        return new com.a.a.f(10000);
    }

    protected final Map l() {
        HashMap hashmap = new HashMap();
        hashmap.put("papercode", CommonUtils.decodeText(paperCode));
        return hashmap;
    }
}
