// Stand-in for the request-queue library's string request: hands on to Volley (form POST of l(), body read as UTF-8).
package com.a.a.a;

import com.a.a.ab;
import com.a.a.v;
import com.a.a.w;
import com.a.a.y;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;

public class m extends StringRequest {
	private y policy;

	public m(String url, w listener, v errorListener) {
		super(Method.POST, url, response -> listener.a(response), error -> errorListener.a(new ab(error)));
		setShouldCache(false);
	}

	/** The form fields to post; null posts no body. */
	protected Map<String, String> l() {
		return null;
	}

	@Override
	protected Map<String, String> getParams() {
		return l();
	}

	public void a(y policy) {
		this.policy = policy;
	}

	public y q() {
		return policy;
	}

	/** Applies q() when the request joins a queue. */
	@Override
	public Request<?> setRequestQueue(RequestQueue queue) {
		y p = q();
		if (p != null) {
			setRetryPolicy(p);
		}
		return super.setRequestQueue(queue);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String body;
		try {
			body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			body = new String(response.data, Charset.forName("UTF-8"));
		}
		return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
	}
}
