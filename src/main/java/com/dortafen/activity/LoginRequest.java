/*
 * Builds the login POST for LoginActivity. The papercode and password given at construction are
 * held until Volley asks for the form body. Each one then passes through CommonUtils.decodeText
 * before it is put into the map that gets posted.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.util.CommonUtils;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
	LoginActivity activity;
	private final String papercode;
	private final String password;

	LoginRequest(LoginActivity activity, String url,
			Response.Listener<String> listener, Response.ErrorListener errorListener,
			String papercode, String password) {
		super(Method.POST, url, listener, errorListener);
		this.activity = activity;
		this.papercode = papercode;
		this.password = password;
	}

	@Override
	protected Map getParams() {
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
