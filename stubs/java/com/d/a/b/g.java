// Stand-in for the image loader's configuration: holds a universal-image-loader configuration.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g {
	final ImageLoaderConfiguration a;

	g(ImageLoaderConfiguration configuration) {
		a = configuration;
	}
}
