/*
 * Static page counter starting at zero and the currently selected product, shared by all callers.
 */
package com.dortafen.state;

import com.dortafen.model.ProductInfo;

public final class SessionState
{
	public static int pageCount = 0;

	public static ProductInfo currentItem;
}
