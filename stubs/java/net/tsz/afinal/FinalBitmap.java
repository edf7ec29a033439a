// Stand-in for the bitmap loader: hands on to universal-image-loader, with loading and failure placeholders.
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {
	private final Context context;
	private int loading, failed;

	FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	/** Drawable shown while loading. */
	public void configLoadingImage(int drawable) {
		loading = drawable;
	}

	/** Drawable shown when there is no image or it fails to load. */
	public void configLoadfailImage(int drawable) {
		failed = drawable;
	}

	public void display(ImageView view, String url) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context));
		}
		loader.displayImage(url, view, new DisplayImageOptions.Builder().showImageOnLoading(loading)
				.showImageForEmptyUri(failed).showImageOnFail(failed).cacheInMemory(true).cacheOnDisk(true).build());
	}
}
