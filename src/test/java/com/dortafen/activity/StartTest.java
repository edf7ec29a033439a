/*
 * Checks app start: the splash screen, its welcome picture, automatic login with saved
 * credentials, the server address setting, and the tab screen. startWith saves credentials with a
 * chosen age, starts WelcomeActivity, waits for the login outcome, then lets 3 seconds of
 * main-looper time pass before checking that MainActivity was started. Logins older than 30 days
 * are not used, and their saved credentials are cleared. GlobalState is static, so each test
 * starts logged out.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TabHost;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.api.ApiConfig;
import com.dortafen.service.DownloadPicService;
import com.dortafen.state.GlobalState;
import com.example.meijiahui.R;

/** Splash, welcome picture, auto-login, tabs. */
public class StartTest extends BackendTestBase
{
	/**
	 * A day in milliseconds, used to age the saved login time.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	@Before
	public void loggedOut()
	{
		GlobalState.loginStatus = 0;
		GlobalState.currentUser = null;
	}

	/** Starts the splash with saved credentials of the given age and lets 3 s pass. */
	private WelcomeActivity startWith(String id, String password, long age)
	{
		// The login time is set age milliseconds in the past.
		preferences().edit().putString("username", id).putString("password", password)
				.putLong("logintime", System.currentTimeMillis() - age).commit();
		WelcomeActivity start = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The wait ends on a login, on a toast from a refused one, or on the login time being
		// cleared for expired credentials.
		idleUntil("login reply", () -> GlobalState.loginStatus == 1 || ShadowToast.getTextOfLatestToast() != null
				|| preferences().getLong("logintime", 0) == 0);
		// The splash moves on only after 3 seconds of main-looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return start;
	}

	private static void assertOpensTabs(WelcomeActivity start)
	{
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void freshStartSavesPictureOpensTabsAndNextStartShowsIt()
	{
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_img).getVisibility());
		Intent service = shadowOf(welcome).getNextStartedService();
		// Nothing is saved yet, so the name is empty and the back end, finding no match, replies
		// with the picture path.
		assertEquals("", service.getStringExtra("imageName"));
		// Robolectric only records started services, so the service is created and started by
		// hand.
		Robolectric.buildService(DownloadPicService.class, service).create().startCommand(0, 1);
		idleUntil("picture saved", () -> !preferences().getString("img_data", "").isEmpty());
		// The saved name has no extension, and the back end also accepts that form as a match.
		assertEquals("welcome", preferences().getString("img_name", ""));

		// Back is consumed during the splash, which does not finish.
		assertTrue(welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(welcome.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertOpensTabs(welcome);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabs = main.findViewById(R.id.main_tabhost);
		assertEquals(0, tabs.getCurrentTab());
		assertTrue(main.onCreateOptionsMenu(new PopupMenu(main, tabs).getMenu()));
		main.findViewById(R.id.licai_rl).performClick();
		assertEquals(1, tabs.getCurrentTab());
		assertEquals(R.drawable.licai_s_img, shadowOf(((android.widget.ImageView) main.findViewById(R.id.licai_tabwidget_img))
				.getDrawable()).getCreatedFromResId());
		// Result 1 is the one LoginActivity returns after logging in, and it opens tab 3.
		main.onActivityResult(1, 1, null);
		assertEquals(3, tabs.getCurrentTab());

		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// With a picture saved, the second start hides the welcome image and sends the saved name.
		assertEquals(View.GONE, again.findViewById(R.id.welcome_img).getVisibility());
		assertEquals("welcome", shadowOf(again).getNextStartedService().getStringExtra("imageName"));
	}

	@Test
	public void serverSettingIsSavedAndAppliedAtStart()
	{
		preferences().edit().remove("url").commit();
		UpdateUrlActivity setting = Robolectric.buildActivity(UpdateUrlActivity.class).setup().get();
		setting.findViewById(R.id.button).performClick();
		// An empty address is refused: the screen stays open and nothing is saved.
		assertFalse(setting.isFinishing());
		assertEquals("", preferences().getString("url", ""));
		setting.urlEditText.setText(server.baseUrl().replace("http://", "").replace("/", ""));
		setting.findViewById(R.id.button).performClick();
		assertTrue(setting.isFinishing());
		assertEquals(server.baseUrl(), preferences().getString("url", ""));

		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// The API URLs are rebuilt from the saved address when the app starts.
		assertEquals(server.baseUrl() + "meijhAppInterface/sysCenter/getIndexPicture.do", ApiConfig.indexPictureUrl);
	}

	@Test
	public void savedCredentialsUnder30DaysLogIn()
	{
		// 29 days is inside the 30-day limit.
		WelcomeActivity start = startWith(LoginTest.ZHANG, "123456", 29 * DAY);
		assertEquals(1, GlobalState.loginStatus);
		assertNotNull(GlobalState.currentUser);
		assertEquals("6228000011112222", GlobalState.cardCode);
		assertOpensTabs(start);

		// Without this reset, the wait in startWith would end at once on the earlier login.
		GlobalState.loginStatus = 0;
		assertOpensTabs(startWith(LoginTest.NO_CARD, "222222", DAY)); // a user without a card gets in as well
	}

	@Test
	public void refusedOrExpiredCredentialsOpenTabsLoggedOut()
	{
		WelcomeActivity refused = startWith(LoginTest.ZHANG, "999999", DAY);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertOpensTabs(refused);
		assertOpensTabs(startWith("", "", DAY)); // a login time saved without the credentials

		// An age of exactly 30 days already counts as expired.
		WelcomeActivity expired = startWith(LoginTest.ZHANG, "123456", 30 * DAY);
		assertEquals(0, GlobalState.loginStatus);
		assertNull(GlobalState.currentUser);
		assertEquals("", preferences().getString("username", "x"));
		assertEquals("", preferences().getString("password", "x"));
		assertOpensTabs(expired);
	}
}
