/*
 * Picks the storage root: the external storage directory when mounted, otherwise the data
 * directory plus data/, each ending in a slash so callers can append names.
 */
package com.dortafen.util;

import android.os.Environment;

public final class StorageUtil 
{
	private static final LogConfig logConfig = LogConfigHolder.getLogConfig();
	
	public static boolean isExternalStorageMounted()
	{
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
    public static String getStorageRoot()
    {  
    	return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
    			: Environment.getDataDirectory().getAbsolutePath() + "/data/";
    }
}
