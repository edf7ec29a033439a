// Stand-in for the push service's clicked-notification result.
package com.tencent.android.tpush;

import android.content.Intent;

public class f {
	private final Intent intent;

	f(Intent intent) {
		this.intent = intent;
	}

	/** The notification's content. */
	public String a() {
		return intent.getStringExtra(h.CLICKED);
	}

	/** Marks the click handled, so it is reported once. */
	public void b() {
		intent.removeExtra(h.CLICKED);
	}
}
