package com.dortafen.state;

import com.dortafen.activity.MainActivity;
import com.dortafen.model.CategoryData;

public final class GlobalState
{
	public static MainActivity mainActivity = null;

	public static CategoryData currentUser = null;

	public static boolean loggedIn = false;
	public static String token = "";
	public static String userId = "";
	public static String lastMessage = "";
	public static int pendingCount = 0;
}
