// Stand-in for the device-id SDK's Base64 encoder state: hands on to android.util.Base64 (padded, no line breaks).
package com.tencent.a.c;

import android.util.Base64;

final class e {
	/** Padding, line breaks, CR before each line break. */
	final boolean d = true, e = false, f = false;
	/** Output buffer (sized by the caller) and the number of bytes written to it. */
	byte[] a;
	int b;

	boolean a(byte[] input, int length) {
		byte[] encoded = Base64.encode(input, 0, length, Base64.NO_WRAP);
		System.arraycopy(encoded, 0, a, 0, encoded.length);
		b = encoded.length;
		return true;
	}
}
