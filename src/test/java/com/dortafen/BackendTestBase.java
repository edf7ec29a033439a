/*
 * Base for the back-end tests. Before each test it creates the shared BackendServer if the static
 * field is still empty, writes its base URL under "url" in the "preference" shared preferences,
 * and then builds the welcome activity. Subclasses wait for replies from request threads with
 * idleUntil and read screen text with text. AppStart also uses collectTexts to list what is on
 * screen.
 */
package com.dortafen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.dortafen.activity.WelcomeActivity;

/** Starts the back-end replacement once per JVM, points the app at it as UpdateUrlActivity does and starts the launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase
{
	/**
	 * Static, so every test instance in the JVM reuses the one server. Nothing in this class stops
	 * it.
	 */
	protected static BackendServer server;

	protected WelcomeActivity welcome;

	@Before
	public void startApp()
	{
		if (server == null)
		{
			server = BackendServer.start(0);
		}
		// commit writes synchronously, so the URL is stored before the launcher is built on the
		// next line.
		preferences().edit().putString("url", server.baseUrl()).commit();
		welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
	}

	protected static SharedPreferences preferences()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0);
	}

	/** Runs the main looper until the condition holds (replies arrive from the request threads). */
	protected static void idleUntil(String what, BooleanSupplier condition)
	{
		// The deadline is 15 seconds from the first call.
		long end = System.currentTimeMillis() + 15000;
		while (true)
		{
			// Idling runs every task posted to the main looper, including replies that request
			// threads have posted back.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
			{
				return;
			}
			// The condition is checked before the deadline, so a condition that holds on the last
			// pass still returns instead of failing.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			try
			{
				// The short sleep lets the request threads make progress between idles.
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
	}

	protected static String text(Activity activity, int id)
	{
		// The id must name a TextView in the activity; otherwise the cast or the lookup throws.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** All visible texts under a view, in layout order. */
	public static void collectTexts(View view, StringBuilder out)
	{
		// Skipping a hidden view also skips its whole subtree, so children of a GONE or INVISIBLE
		// group are never listed.
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		// Empty texts are left out. A TextView's text is appended before any children are visited,
		// giving a depth-first, pre-order listing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
