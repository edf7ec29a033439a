/*
 * Downloads the startup picture, re-encodes it as Base64 PNG through CommonUtils and stores it
 * with its file name in the private preference file under img_name and img_data. The constructor
 * prepares the preferences and an editor; run does network I/O, which Android forbids on the main
 * thread. Stored values change only on a successful commit.
 */
package com.dortafen.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dortafen.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/** 后台加载开机启动图片 */
public final class WelcomeImageLoader implements Runnable
{
	private SharedPreferences.Editor prefsEditor;

	private String imageUrl;

	private SharedPreferences prefs;

	// 用于load图片，并将图片保存起来
	public WelcomeImageLoader(String imageUrl, Context context)
	{
		this.imageUrl = imageUrl;
		this.prefs = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
		this.prefsEditor = this.prefs.edit();
	}

	public final void run()
	{
		try
		{
			Log.i("dortafen", "welcome img url=" + this.imageUrl);
			InputStream inputStream = new URL(this.imageUrl).openStream();
			if (inputStream == null)
				return;
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// A stream that is not an image decodes to null, and then nothing is written.
			if (bitmap != null)
			{
				Log.i("dortafen", "welcome img input=" + inputStream);
				String imgDataStr = CommonUtils.encodeBitmapToBase64(bitmap);
				int slashIndex = this.imageUrl.lastIndexOf("/");
				int dotIndex = this.imageUrl.lastIndexOf(".");
				// The last path segment must contain a dot: e.g. .../pic/start.jpg gives start,
				// while a segment without one puts the end before the start and substring throws.
				String imageName = this.imageUrl.substring(slashIndex + 1, dotIndex);
				Log.i("dortafen", "thread imageNames=" + imageName);
				Log.i("dortafen", "thread imgDataStr=" + imgDataStr);
				this.prefsEditor.putString("img_name", imageName);
				this.prefsEditor.putString("img_data", imgDataStr);
				// commit writes synchronously on this thread, so both keys are saved together.
				this.prefsEditor.commit();
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (ClassCastException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
