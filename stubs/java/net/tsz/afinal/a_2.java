// Stand-in for the bitmap loader under its other name: the same FinalBitmap.
package net.tsz.afinal;

import android.content.Context;

public class a_2 extends FinalBitmap {

	a_2(Context context) {
		super(context);
	}

	public static a_2 a(Context context) {
		return new a_2(context);
	}
}
