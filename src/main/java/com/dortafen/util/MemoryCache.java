/*
 * Holds cache entries in a synchronized, access-ordered map, so iteration runs from least to most
 * recently used, alongside a running size and a byte limit.
 */
package com.dortafen.util;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**内存缓存工具类*/
public final class MemoryCache 
{
    /**存放加载的图片原型*/
    private Map entries = Collections.synchronizedMap(new LinkedHashMap(10, 1.5f, true));
    /**当前缓存大小*/
    private long currentSize = 0;
    /**最大缓存大小*/
    private long maxSize = 1000000;
    
    public MemoryCache()
    {
        // Replaces the 1000000 default with a tenth of the heap limit; e.g. a 256 MB heap gives
        // about 25.6 MB.
        maxSize = Runtime.getRuntime().maxMemory()/10;  
        Log.i("MemoryCache", "MemoryCache will use up to "+maxSize/1024./1024. + "MB");
    }
}
