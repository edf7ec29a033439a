// Stand-in for the codec applied to outgoing form values: Base64 (standard alphabet, no line breaks), reversed by the back end.
package lib.codec.text.bytes.decoder;

import android.util.Base64;

public final class ByteDecoder {

	public static byte[] decode(byte[] bytes) {
		return Base64.encode(bytes, Base64.NO_WRAP);
	}
}
