// Stand-in for the request-queue library's error: wraps the VolleyError.
package com.a.a;

import com.android.volley.VolleyError;

public class ab extends Exception {

	public ab(VolleyError error) {
		super(error.getMessage() != null ? error.getMessage() : error.toString(), error);
	}
}
