/*
 * Lazily creates one shared LogConfig and resets its tag to CommonLog on every call.
 */
package com.dortafen.util;

public final class LogConfigHolder 
{
	private static LogConfig instance = null;

    public static LogConfig getLogConfig()
    {
        if (instance == null)
        {
            instance = new LogConfig();
        }
        instance.setTag("CommonLog");
        return instance;
    }
}
