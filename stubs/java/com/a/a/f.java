// Stand-in for the request-queue library's time-out policy: hands on to Volley's DefaultRetryPolicy (no retry).
package com.a.a;

import com.android.volley.DefaultRetryPolicy;

public class f extends DefaultRetryPolicy implements y {

	public f(int timeoutMs) {
		super(timeoutMs, 0, 1f);
	}
}
