// Stand-in for the device-id SDK's scrambler: XOR with a fixed byte, applied before encoding and undone after decoding.
package com.tencent.a.c;

public final class f {
	private static final byte KEY = 0x5A;

	private static byte[] xor(byte[] bytes) {
		byte[] out = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			out[i] = (byte) (bytes[i] ^ KEY);
		}
		return out;
	}

	public static byte[] a(byte[] bytes) {
		return xor(bytes);
	}

	public static byte[] b(byte[] bytes) {
		return xor(bytes);
	}
}
