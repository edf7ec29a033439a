/*
 * Names the files directory under StorageUtil's root; constructing one makes DirectoryHelper
 * create that directory.
 */
package com.dortafen.util;

public final class AppFilesDirectory extends DirectoryHelper 
{

    @Override
    public String resolvePath() 
    {
        return StorageUtil.isExternalStorageMounted() ? StorageUtil.getStorageRoot() + "com.geniusgithub/files/" : 
            StorageUtil.getStorageRoot() + "com.geniusgithub/files/";
    }
}
