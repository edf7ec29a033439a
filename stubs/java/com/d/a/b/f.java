// Stand-in for the image loader: hands on to universal-image-loader's ImageLoader.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class f {
	private static final f INSTANCE = new f();

	public static f a() {
		return INSTANCE;
	}

	/** Initialises the loader; a second configuration is ignored. */
	public void a(g configuration) {
		ImageLoader.getInstance().init(configuration.a);
	}

	public void a(String url, ImageView view) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(view.getContext()));
		}
		loader.displayImage(url, view);
	}
}
