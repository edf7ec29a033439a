// Stand-in for the update service's answer.
package com.umeng.update;

public class p {
	/** Version name. */
	public String c_3;
	/** Path, origin, proto version, new md5, target size, patch md5. */
	public String d, e, f, g, i_2, k;
}
