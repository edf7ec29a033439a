// Stand-in for the device-id SDK's Base64 decoder state: hands on to android.util.Base64.
package com.tencent.a.c;

import android.util.Base64;

final class d {
	/** Output buffer and the number of bytes written to it. */
	final byte[] a;
	int b;

	d(byte[] output) {
		a = output;
	}

	/** Decodes the first length bytes of input into a; false on bad Base64. */
	boolean a(byte[] input, int length) {
		try {
			byte[] decoded = Base64.decode(input, 0, length, Base64.DEFAULT);
			System.arraycopy(decoded, 0, a, 0, decoded.length);
			b = decoded.length;
			return true;
		} catch (IllegalArgumentException | IndexOutOfBoundsException ex) {
			return false;
		}
	}
}
