// Stand-in for the request-queue library's response listener: receives the reply body as a String.
package com.a.a;

public interface w {
	void a(Object response);
}
