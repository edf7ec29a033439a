// Stand-in for the request-queue library's error listener.
package com.a.a;

public interface v {
	void a(ab error);
}
