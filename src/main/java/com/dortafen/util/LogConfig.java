/*
 * Logging settings: the minimum level and the on/off switch are static and shared, while the tag
 * belongs to each instance.
 */
package com.dortafen.util;

import android.util.Log;

public final class LogConfig 
{
	
    public static int logLevel = Log.VERBOSE; //log打印最低等级
    public static boolean enabled = true; //是否打印log
    private String tag = "CommonLog";

    public final void setTag(String tag)
    {
        this.tag = tag;
    }
    
}
