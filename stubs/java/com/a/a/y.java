// Stand-in for the request-queue library's retry policy type: a Volley RetryPolicy.
package com.a.a;

public interface y extends com.android.volley.RetryPolicy {
}
