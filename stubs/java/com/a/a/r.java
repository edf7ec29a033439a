// Stand-in for the request-queue library's queue: hands on to a Volley RequestQueue.
package com.a.a;

import com.android.volley.RequestQueue;

public class r {
	private final RequestQueue queue;

	public r(RequestQueue queue) {
		this.queue = queue;
	}

	public void a(com.a.a.a.m request) {
		queue.add(request);
	}

	/** Called when the owning component goes away: cancels all it queued and stops the queue. */
	public void a(Object owner) {
		queue.cancelAll(request -> true);
		queue.stop();
	}
}
