// Stand-in for the image loader's configuration builder: hands on to universal-image-loader's builder.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class h {
	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Loads below the UI thread's priority. */
	public h a() {
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		return this;
	}

	/** Keeps one size of each image in memory. */
	public h b() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public h a(com.d.a.a.a.b.c names) {
		builder.diskCacheFileNameGenerator(names);
		return this;
	}

	public h a(com.d.a.b.a.i order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	/** Logs each load. */
	public h c() {
		builder.writeDebugLogs();
		return this;
	}

	public g d() {
		return new g(builder.build());
	}
}
