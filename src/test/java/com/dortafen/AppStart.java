package com.dortafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import com.dortafen.activity.WelcomeActivity;
import com.example.meijiahui.R;

/**
 * The start command (README): the host's part only. Starts the back-end replacement on 127.0.0.1,
 * points the app at it through its own server setting, starts the launcher, lets the splash hand
 * over to the tabs, prints the texts on screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		// The port comes from the "port" system property. 0, the default, lets the server take any
		// free port.
		BackendServer server = BackendServer.start(Integer.getInteger("port", 0));
		System.out.println("back end: " + server.baseUrl());
		// The app reads its back end address from the "url" key of the "preference" file. commit()
		// stores it before the launcher starts and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0).edit()
				.putString("url", server.baseUrl()).commit();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The main looper is paused, so the splash's delayed hand-over runs only when its clock is
		// moved on. Without this, getNextStartedActivity would return null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		// Builds whatever screen the splash started, using its own Intent, so any extras reach it.
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().get();
		TabHost tabs = (TabHost) main.findViewById(R.id.main_tabhost);
		if (tabs.getTabContentView().getChildCount() == 0)
		{
			// Robolectric's TabHost keeps the tab specs but launches no LocalActivityManager activity:
			// the host starts the shown tab's Intent itself and puts its window in the tab content.
			Intent tab = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
			// This is not setup(), because visible() would attach the decor view to a window of
			// its own. A view that already has a parent cannot be added to the tab content.
			Activity shown = Robolectric.buildActivity(Class.forName(tab.getComponent().getClassName())
					.asSubclass(Activity.class), tab).create().start().postCreate(null).resume().get();
			tabs.getTabContentView().addView(shown.getWindow().getDecorView());
		}
		// 300 rounds of idle plus a 10 ms sleep give about 3 s of wall time. Replies from the
		// request threads can reach the main looper in that time.
		for (int i = 0; i < 300; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		View root = main.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		BackendTestBase.collectTexts(root, texts);
		System.out.println("== " + main.getClass().getSimpleName() + "\n" + texts);
		// The size comes from the laid-out decor view. createBitmap rejects a width or height of
		// 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screenshot.png");
		server.stop();
	}
}
