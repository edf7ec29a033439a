/*
 * Exercises the card tab TianjintongActivity while logged out and logged in. The @Before step
 * resets the static GlobalState to logged out. tab() keeps the controller so tests can pause and
 * resume the tab after LoginTest.login changes that state. Touches go through dispatchTouchEvent
 * in window coordinates taken from getLocationInWindow, so the activity's own touch handling
 * decides what a tap opens. A screen the tab starts is built by hand from its intent, and results
 * come back through receiveResult.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.state.GlobalState;
import com.example.meijiahui.R;

/** The card tab (rates, balance, card choice, refresh). */
public class CardTabTest extends BackendTestBase
{
	@Before
	public void loggedOut()
	{
		// GlobalState is static and survives between tests, so each test starts from logged out
		// with no card chosen.
		GlobalState.loginStatus = 0;
		GlobalState.currentUser = null;
		GlobalState.cardCode = "";
	}

	private ActivityController<TianjintongActivity> controller;

	private TianjintongActivity tab()
	{
		// The controller is kept so tests can call pause and resume to mimic returning from
		// another screen.
		controller = Robolectric.buildActivity(TianjintongActivity.class).setup();
		// Idling runs the work posted during setup.
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	private static boolean touch(Activity activity, int action, float x, float y)
	{
		// The event uses down time 0, the current uptime as event time and meta state 0. The
		// result is whether the activity consumed it.
		return activity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/** Touches (x, y) in window coordinates and returns the screen it opened. */
	private static String tapOpens(TianjintongActivity tab, float x, float y)
	{
		// Only a down is sent, because the tab opens the next screen on the down itself.
		touch(tab, MotionEvent.ACTION_DOWN, x, y);
		// getNextStartedActivity removes the intent from the queue. If nothing was started, the
		// component lookup throws.
		return shadowOf(tab).getNextStartedActivity().getComponent().getClassName();
	}

	private static float top(View view)
	{
		// Window coordinates match the coordinates dispatchTouchEvent expects. at[1] is the y
		// position.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return at[1];
	}

	@Test
	public void loggedOutShowsRatesAndOpensLoginAndApply()
	{
		TianjintongActivity tab = tab();
		// The rates arrive asynchronously, so the test waits for the value before reading the
		// other fields.
		idleUntil("rates", () -> text(tab, R.id.nhll_text).equals("3.256%"));
		assertEquals("0.8921元", text(tab, R.id.wfsy_text));
		// The date shown is today's date on the device clock, in yyyy-MM-dd format.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(tab, R.id.date_text));
		View login = tab.findViewById(R.id.login_but), band = tab.findViewById(R.id.handler_rl);
		assertEquals(LoginActivity.class.getName(), tapOpens(tab, login.getX() + 2, top(login) + 2));
		// x = 10 at the band's vertical middle hits the apply band, which opens the application
		// form.
		assertEquals(RequestTJTCardActivity.class.getName(), tapOpens(tab, 10, top(band) + band.getHeight() / 2));

		// after logging in through the tab's 登录, the first pull reloads the balance and the content rests below the title
		LoginTest.login(LoginTest.ZHANG, "123456");
		// Pausing and resuming mimics the login screen closing, which makes the tab reload for the
		// logged-in user.
		controller.pause().resume();
		idleUntil("balance", () -> text(tab, R.id.zrsy_text).equals("1.25"));
		pull(tab);
		// While the refresh runs, the balance shows the placeholder text and the content's top
		// equals the title's height.
		assertEquals("正在刷新...", text(tab, R.id.refresh_text));
		assertEquals("暂无数据", text(tab, R.id.zrsy_text));
		assertEquals(tab.findViewById(R.id.title_rl).getHeight(), tab.findViewById(R.id.tjt_data_ll).getTop());
		idleUntil("balance again", () -> text(tab, R.id.zrsy_text).equals("1.25"));
	}

	/** Pulls the content, below the card row, down past a quarter of the screen and lets go. */
	private static void pull(TianjintongActivity tab)
	{
		// The touch starts 5 px below the data area's top. The pull is a quarter of the display
		// height plus 40; for example, a 1920 px display gives 480 + 40 = 520 px.
		float y = top(tab.findViewById(R.id.data_ll)) + 5, pull = tab.getWindowManager().getDefaultDisplay().getHeight() / 4 + 40;
		touch(tab, MotionEvent.ACTION_DOWN, 10, y);
		touch(tab, MotionEvent.ACTION_MOVE, 10, y + pull);
		touch(tab, MotionEvent.ACTION_UP, 10, y + pull);
	}

	/** Touches the middle of a view, moves down by dy and lets go; like the tab host, it hands on the rest only when the down is taken. */
	private static void drag(TianjintongActivity tab, View view, int dy)
	{
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// This is the view's centre in window coordinates. Integer division halves the width and
		// height.
		float x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
		if (!touch(tab, MotionEvent.ACTION_DOWN, x, y))
			return;
		touch(tab, MotionEvent.ACTION_MOVE, x, y + dy);
		touch(tab, MotionEvent.ACTION_UP, x, y + dy);
		// Idling after the up runs any click the gesture posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void logoAndRateTextTakeTheirTaps()
	{
		TianjintongActivity tab = tab();
		idleUntil("rates", () -> text(tab, R.id.nhll_text).equals("3.256%"));
		// A drag of 0 is a plain tap. On the logo it opens UpdateUrlActivity.
		drag(tab, tab.findViewById(R.id.logo), 0);
		assertEquals(UpdateUrlActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
		View rate = tab.findViewById(R.id.nhll_text);
		drag(tab, rate, 24); // a short drag of the content is no tap
		assertNull(ShadowToast.getTextOfLatestToast());
		drag(tab, rate, 0);
		// A tap on the rate text clears the saved server URL and shows a toast.
		assertEquals("清除是", ShadowToast.getTextOfLatestToast());
		assertEquals("", preferences().getString("url", ""));
	}

	@Test
	public void loggedInShowsBalanceAndChosenCard()
	{
		TianjintongActivity tab = tab();
		LoginTest.login(LoginTest.ZHANG, "123456");
		controller.pause().resume(); // the tab resumes after the login screen closes
		idleUntil("balance", () -> text(tab, R.id.zrsy_text).equals("1.25"));
		// The card number is masked to its last four digits, behind twelve stars.
		assertEquals("************2222", text(tab, R.id.cardcode_text));
		assertEquals("昨日理财收益", text(tab, R.id.zrsy));
		assertEquals("10250.36", text(tab, R.id.zzye_text));
		assertEquals("356.80", text(tab, R.id.ljsy_text));

		View band = tab.findViewById(R.id.select_card);
		touch(tab, MotionEvent.ACTION_DOWN, 10, top(band) + band.getHeight() / 2);
		// The card row starts CardListActivity for a result, not as a plain start.
		ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
		assertEquals(CardListActivity.class.getName(), started.intent.getComponent().getClassName());
		// The list screen is built by hand, since the started intent is only recorded, not
		// launched.
		CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();
		ListView cards = list.findViewById(R.id.card_listview);
		// getView(1) builds the second row directly from the adapter, without any layout pass.
		View row = cards.getAdapter().getView(1, null, cards);
		assertEquals("************4444", ((android.widget.TextView) row.findViewById(R.id.cardcode_text)).getText().toString());
		// Clicking the row stores the full card number in GlobalState.cardCode and sets the list's
		// result.
		cards.performItemClick(row, 1, 0);
		assertEquals("6228000033334444", GlobalState.cardCode);
		Intent chosen = shadowOf(list).getResultIntent();
		// The list's result code and intent are delivered to the tab as an activity result for the
		// original request.
		shadowOf(tab).receiveResult(started.intent, shadowOf(list).getResultCode(), chosen);
		idleUntil("chosen card's balance", () -> text(tab, R.id.zrsy_text).equals("520.00"));
		assertEquals("账户余额", text(tab, R.id.zrsy));
		// For a chosen card, the label changes and the personal data block is hidden.
		assertEquals(View.GONE, tab.findViewById(R.id.person_data_rl).getVisibility());

		// The exit button on the personal screen logs out, so after a resume the apply band is
		// shown again.
		Robolectric.buildActivity(MyDortafenActivity.class).setup().get().findViewById(R.id.exit).performClick();
		controller.pause().resume();
		assertEquals(View.VISIBLE, tab.findViewById(R.id.handler_rl).getVisibility());
		LoginTest.login(LoginTest.ZHANG, "123456");
		controller.pause().resume();
		idleUntil("balance after logging in again", () -> text(tab, R.id.zrsy_text).equals("1.25"));
		// Logging in again shows the first card again, not the one chosen earlier.
		assertEquals("************2222", text(tab, R.id.cardcode_text));

		LoginTest.login(LoginTest.NO_CARD, "222222"); // for a user without a card the card row opens nothing
		controller.pause().resume();
		touch(tab, MotionEvent.ACTION_DOWN, 10, top(band) + band.getHeight() / 2);
		// Null confirms that no screen was started for a result.
		assertNull(shadowOf(tab).getNextStartedActivityForResult());
	}

	@Test
	public void pullDownRefreshesAndBackTwiceAsksFirst()
	{
		TianjintongActivity tab = tab();
		idleUntil("rates", () -> text(tab, R.id.nhll_text).equals("3.256%"));
		View content = tab.findViewById(R.id.tjt_data_ll), rate = tab.findViewById(R.id.nhll_text);
		// Position and size are recorded before the tap so they can be compared afterwards.
		int top = content.getTop(), height = content.getHeight();
		touch(tab, MotionEvent.ACTION_DOWN, 10, top(rate) + 2); // a tap leaves the content whole where it was
		touch(tab, MotionEvent.ACTION_UP, 10, top(rate) + 2);
		assertEquals(top, content.getTop());
		assertEquals(height, content.getHeight());
		pull(tab);
		assertEquals("正在刷新...", text(tab, R.id.refresh_text));
		// The label returns to its idle text once the refresh reply is handled.
		idleUntil("refresh reply", () -> text(tab, R.id.refresh_text).equals("刷新"));

		tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A single back press only shows the prompt to press again.
		assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
	}
}
