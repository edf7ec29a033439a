/*
 * Tests the two password flows against the back end: resetting through an SMS code and changing
 * the password while logged in. Each test ends by setting the password back so that other tests
 * can keep logging in with the usual one. The screens are opened through open(), which records
 * each controller so that closeScreens can destroy them after the test. Codes come from
 * server.codeFor, which returns the last code the back end generated for an ID number.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.state.GlobalState;
import com.example.meijiahui.R;

/** Retrieve password (王五) and change password (李四); both are changed back at the end. */
public class PasswordTest extends BackendTestBase
{
	/**
	 * A 15-digit ID number, and an 18-character one ending in X.
	 */
	private static final String WANG = "120103800101123", LI = "12010419850315002X";

	private final List<ActivityController<?>> opened = new ArrayList<>();

	@Before
	public void loggedOut()
	{
		GlobalState.loginStatus = 0;
		GlobalState.currentUser = null;
	}

	@After
	public void closeScreens()
	{
		for (ActivityController<?> c : opened)
			c.destroy(); // stops the countdown threads
	}

	private <T extends Activity> T open(Class<T> type)
	{
		ActivityController<T> c = Robolectric.buildActivity(type).setup();
		opened.add(c);
		return c.get();
	}

	private static void fill(Activity a, int id, String text)
	{
		((EditText) a.findViewById(id)).setText(text);
	}

	private DisrememberActivity requestCode(String id)
	{
		DisrememberActivity s = open(DisrememberActivity.class);
		fill(s, R.id.identity_edit, id);
		s.validateButton.performClick();
		// The dialog shows while the code request runs, and hiding it marks the reply.
		idleUntil("code reply", () -> !s.progressDialog.isShowing());
		return s;
	}

	private static void reset(DisrememberActivity s, String code, String password, String again)
	{
		fill(s, R.id.phoneverification_edit, code);
		fill(s, R.id.newpassword_edit, password);
		fill(s, R.id.commtpassword_edit, again);
		s.findViewById(R.id.changepsd_rl).performClick();
		idleUntil("reset reply", () -> !s.progressDialog.isShowing());
	}

	private ChangePasswordActivity change(String old, String password, String again)
	{
		ChangePasswordActivity s = open(ChangePasswordActivity.class);
		fill(s, R.id.old_password_edit, old);
		fill(s, R.id.password_edit, password);
		fill(s, R.id.commit_password_edit, again);
		s.findViewById(R.id.changepsd_rl).performClick();
		// A null dialog means the screen refused the input locally.
		idleUntil("change reply", () -> s.progressDialog == null || !s.progressDialog.isShowing());
		return s;
	}

	@Test
	public void resetWithSmsCodeMakesNewPasswordTheLogin()
	{
		DisrememberActivity s = requestCode(WANG);
		assertEquals("验证码已发送至尾号4444的手机", ShadowToast.getTextOfLatestToast());
		// The countdown flag is 1 while the button shows seconds left, one or two digits from 1 to
		// 99.
		assertEquals(1, s.countingDown);
		assertTrue(s.validateButton.getText().toString().matches("[1-9][0-9]?"));
		String code = server.codeFor(WANG);

		// Each case holds a code, a new password, its repeat and the toast expected; each one is
		// refused before anything is sent.
		String[][] local = { { "12345", "abc123", "abc123", "验证码位数不正确" }, { code, "abc", "abc", "密码至少6位" },
				{ code, "abc_123", "abc_123", "密码只能是字母，数字，字符和下划线" }, { code, "abc123", "abc124", "新密码与重复密码不相同" } };
		for (String[] c : local)
		{
			fill(s, R.id.phoneverification_edit, c[0]);
			fill(s, R.id.newpassword_edit, c[1]);
			fill(s, R.id.commtpassword_edit, c[2]);
			s.findViewById(R.id.changepsd_rl).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}

		// Codes are six zero-padded digits, so the choice always differs from the real code.
		// take() removes a code only when it matches, so the real code still works at the next
		// reset.
		reset(s, code.equals("000000") ? "111112" : "000000", "abc123", "abc123");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("验证", s.validateButton.getText().toString());
		// A refused code stops the countdown and puts the button text back.
		assertEquals(0, s.countingDown);
		reset(s, code, "abc123", "abc123");
		assertTrue(s.isFinishing());

		LoginTest.login(WANG, "111111");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(LoginTest.login(WANG, "abc123").isFinishing());

		// Each request makes a new code and replaces the open one, so the code must be read again.
		DisrememberActivity back = requestCode(WANG);
		reset(back, server.codeFor(WANG), "111111", "111111");
		assertTrue(back.isFinishing());
	}

	@Test
	public void changePasswordNeedsTheOldOneAndLogsOut()
	{
		// The lowercase x still logs in because the back end upper-cases both ID numbers before
		// comparing.
		assertTrue(LoginTest.login(LI.toLowerCase(), "654321").isFinishing());
		change("654321", "654321", "654321");
		// The same old and new password is refused on the screen.
		assertEquals("新密码与原密码相同", ShadowToast.getTextOfLatestToast());
		change("654321", "abc123", "abc124");
		assertEquals("确认密码与新密码不相同", ShadowToast.getTextOfLatestToast());
		// A wrong old password is refused by the back end; the screen stays open and the user
		// stays logged in.
		assertTrue(!change("999999", "abc123", "abc123").isFinishing());
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(1, GlobalState.loginStatus);

		assertTrue(change("654321", "abc123", "abc123").isFinishing());
		// A successful change logs out, so the next change first needs a login with the new
		// password.
		assertEquals(0, GlobalState.loginStatus);
		assertTrue(LoginTest.login(LI, "abc123").isFinishing());
		assertTrue(change("abc123", "654321", "654321").isFinishing());
	}
}
