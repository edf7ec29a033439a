package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends com.a.a.a.m {
	LoginActivity activity;
	private final String papercode;
	private final String password;

	LoginRequest(LoginActivity activity, String url,
			com.a.a.w listener, com.a.a.v errorListener,
			String papercode, String password) {
		super(url, listener, errorListener);
		this.activity = activity;
		this.papercode = papercode;
		this.password = password;
	}

	@Override
	protected Map l() {
		Map map = new HashMap();

		Log.i("dortafen", "papercode=" + papercode);
		Log.i("dortafen", "password=***");

		Log.i("dortafen",
				"papercode=" + CommonUtils.decodeText(this.papercode));
		Log.i("dortafen", "password=***");

		map.put("papercode", CommonUtils.decodeText(this.papercode));
		map.put("password", CommonUtils.decodeText(this.password));

		return map;
	}
}
