/*
 * Base for directory holders: construction asks the subclass for a path, creates it through
 * FileUtil and logs the result.
 */
package com.dortafen.util;

import android.util.Log;

public abstract class DirectoryHelper
{
    private String path;

    public DirectoryHelper()
    {
        super();
        // Runs before subclass field initializers, so resolvePath must not rely on the subclass's
        // instance fields.
        path = resolvePath();
        boolean created = FileUtil.createDirectoryIfAbsent(path);
        Log.e("", "FileHelper.createDirectory:" + path +", ret = " + created);
    }

    public abstract String resolvePath();
}
