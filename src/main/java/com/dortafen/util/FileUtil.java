/*
 * Creates a directory and any missing parents, returning false for a null path.
 */
package com.dortafen.util;

import java.io.File;

public final class FileUtil 
{
	
    private static final LogConfig logConfig = LogConfigHolder.getLogConfig();
    
    public static boolean createDirectoryIfAbsent(String path)
    {
        if (path == null)
        {
            return false;
        }
        
        File file = new File(path);
        // True as soon as anything exists at the path, even a plain file; otherwise the result of
        // mkdirs decides.
        return file.exists() ? true : file.mkdirs();
    }
    
}
