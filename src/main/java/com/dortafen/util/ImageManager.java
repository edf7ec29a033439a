/*
 * Constructing one sizes a memory cache from the heap, creates the app files directory, wraps a
 * weak-keyed map for synchronized access and builds a fixed pool of five worker threads.
 */
package com.dortafen.util;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageManager 
{
    private MemoryCache memoryCache = new MemoryCache(); //内存缓存器
    private Map referenceMap = Collections.synchronizedMap(new WeakHashMap());
    private DirectoryHelper directoryHelper = new AppFilesDirectory();
    private ExecutorService executor = Executors.newFixedThreadPool(5); //only allow 5 threads 
    
}
