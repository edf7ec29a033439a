/*
 * Static fields shared across the app: the main activity, the current user, a new-version flag,
 * location and card strings starting empty, and a login status starting at zero.
 */
package com.dortafen.state;

import com.dortafen.activity.MainActivity;
import com.dortafen.model.CategoryData;

public final class GlobalState
{
	public static MainActivity mainActivity = null;

	public static CategoryData currentUser = null;

	public static boolean hasNewVersion = false;
	public static String longitude = "";
	public static String latitude = "";
	public static String cardCode = "";
	public static int loginStatus = 0;
}
