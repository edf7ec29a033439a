/*
 * Loader bookkeeping that starts marked started and ready, with an empty map, a lock object and
 * zero counters.
 */
package com.dortafen.welcome;

import android.os.Handler;

import java.util.HashMap;

public final class LoaderState
{
	private HashMap cache;

	private Object lock;

	private boolean isStarted;

	private boolean isReady;

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so construction must
	 * happen on a thread that has one.
	 */
	final Handler handler = new Handler();

	private int activeCount = 0;

	private int pendingTasks = 0;

	public LoaderState()
	{
		isStarted = true;
		this.isReady = true;
		this.cache = new HashMap();
		this.lock = new Object();
	}
}
