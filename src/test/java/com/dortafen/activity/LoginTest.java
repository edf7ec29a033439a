/*
 * Checks login against the back end. It covers the form checks that refuse input before anything
 * is sent, a wrong password, a user without a card, and a full login that fills GlobalState, the
 * saved preferences and the account tab before exit logs out. GlobalState is static, so the
 * @Before method clears the login fields and every test starts logged out whatever ran before it.
 * PasswordTest and StartTest reuse the login helper and the two ID numbers.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.state.GlobalState;
import com.example.meijiahui.R;

/** Login, account tab, my data, exit. */
public class LoginTest extends BackendTestBase
{
	/**
	 * ID numbers of two users in the back end data; the second has no card.
	 */
	static final String ZHANG = "120101199001011234", NO_CARD = "120102199505054321";

	@Before
	public void loggedOut()
	{
		GlobalState.loginStatus = 0;
		GlobalState.currentUser = null;
		GlobalState.cardCode = "";
	}

	/** Fills the login form, taps login and waits for the reply (or for the local check). */
	static LoginActivity login(String id, String password)
	{
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.usernameEdit.setText(id);
		login.passwordEdit.setText(password);
		login.findViewById(R.id.login_but).performClick();
		// A null dialog means the form check refused the input before any request was made;
		// otherwise the wait lasts until the reply hides the dialog.
		idleUntil("login reply", () -> login.loadingDialog == null || !login.loadingDialog.isShowing());
		return login;
	}

	@Test
	public void formChecksStopBeforeSending()
	{
		// Each case holds an ID number, a password and the toast expected. They cover an empty ID,
		// a 10-character ID, a letter other than X in the last place, and an empty, short or
		// underscored password.
		String[][] cases = { { "", "123456", "请输入身份证号" }, { "1201011990", "123456", "身份证位数不能大于18位" },
				{ "12010119900101123A", "123456", "请输入正确的身份证号码" }, { ZHANG, "", "请输入密码" },
				{ ZHANG, "12345", "请输入至少6位密码" }, { ZHANG, "123_456", "密码只能是字母，数字，字符和下划线" } };
		for (String[] c : cases)
		{
			LoginActivity login = login(c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			// No loading dialog was ever created, so nothing was sent.
			assertNull(login.loadingDialog);
		}
	}

	@Test
	public void wrongPasswordShowsServerMessageAndNoCardStopsThere()
	{
		LoginActivity login = login(ZHANG, "999999");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(0, GlobalState.loginStatus);
		assertTrue(!login.isFinishing());

		LoginActivity noCard = login(NO_CARD, "222222"); // a user without a card stays on the login screen
		assertTrue(!noCard.isFinishing());
		// A cardless user stays on the login screen, and no login time is saved for them.
		assertEquals(0, preferences().getLong("logintime", 0));
	}

	@Test
	public void loginShowsUserOnAccountTabAndExitLogsOut()
	{
		// The controller is kept so that the tab can be paused and resumed after logging in.
		ActivityController<MyDortafenActivity> tab = Robolectric.buildActivity(MyDortafenActivity.class).setup();
		MyDortafenActivity account = tab.get();
		assertEquals("您好，美伽汇用户", text(account, R.id.username));
		assertEquals(View.GONE, account.findViewById(R.id.mydata_rl).getVisibility());
		account.findViewById(R.id.login_but).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());

		LoginActivity login = login(ZHANG, "123456");
		assertTrue(login.isFinishing());
		// Result code 1 is the one MainActivity.onActivityResult answers by switching to tab 3 in
		// StartTest.
		assertEquals(1, shadowOf(login).getResultCode());
		assertEquals(1, GlobalState.loginStatus);
		assertEquals("6228000011112222", GlobalState.cardCode);
		assertEquals(ZHANG, preferences().getString("username", ""));
		assertTrue(preferences().getLong("logintime", 0) > 0);

		// The tab shows the new user only after resuming, so it reads the login state when it
		// resumes.
		tab.pause().resume();
		assertEquals("您好，张三", text(account, R.id.username));
		for (int id : new int[] { R.id.mydata_rl, R.id.changepsd_rl, R.id.exit })
			assertEquals(View.VISIBLE, account.findViewById(id).getVisibility());
		account.findViewById(R.id.mydata_rl).performClick();
		assertEquals(MyDataActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
		MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		assertEquals("张三", text(data, R.id.username_text));
		// The ID number is masked except for its first two characters and its last one; for ZHANG
		// that leaves 12 and 4.
		assertTrue(text(data, R.id.papercard_text).matches("12\\*+4"));
		assertEquals("138****5678", text(data, R.id.phone_text));

		account.findViewById(R.id.exit).performClick();
		assertEquals(0, GlobalState.loginStatus);
		assertNull(GlobalState.currentUser);
		// The default "x" would come back for a missing key, so getting "" proves the password was
		// saved as empty.
		assertEquals("", preferences().getString("password", "x"));
		assertEquals("您好，美伽汇用户", text(account, R.id.username));
		assertEquals(View.GONE, account.findViewById(R.id.exit).getVisibility());
	}
}
