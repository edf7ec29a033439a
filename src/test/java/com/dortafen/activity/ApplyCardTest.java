/*
 * Exercises RequestTJTCardActivity against the back end. Each test gets a fresh form in the
 * @Before step, and the @After step destroys it. requestCode fills the ID and phone, taps the code
 * button, waits for the progress dialog to close and returns the code the server generated. submit
 * fills the name and code, taps submit, and waits until the result dialog replaces submitDialog.
 * The tests check the fields the server received, that personal values stay out of the log, both
 * result dialogs, and the local checks that reject input before any request.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.example.meijiahui.R;

/** The card application form. */
public class ApplyCardTest extends BackendTestBase
{
	/**
	 * These are fixed so that server.codeFor(ID) finds the generated code and the log check can
	 * search for exactly these values.
	 */
	private static final String ID = "120101199202022345", PHONE = "13900001111";

	/**
	 * The controller is kept so close can destroy the activity.
	 */
	private ActivityController<RequestTJTCardActivity> controller;
	private RequestTJTCardActivity form;

	@Before
	public void open()
	{
		controller = Robolectric.buildActivity(RequestTJTCardActivity.class).setup();
		form = controller.get();
	}

	@After
	public void close()
	{
		controller.destroy(); // stops the countdown thread
	}

	private void fill(int id, String text)
	{
		((EditText) form.findViewById(id)).setText(text);
	}

	/** Asks for a code and returns the one the back end made. */
	private String requestCode()
	{
		fill(R.id.identity_edit, ID);
		fill(R.id.phone_edit, PHONE);
		form.findViewById(R.id.yz_but).performClick();
		// The progress dialog closing marks that the code reply has been handled on the main
		// thread.
		idleUntil("code reply", () -> !form.progressDialog.isShowing());
		assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
		assertEquals(1, form.verifyState);
		// After a code is sent, the button shows a countdown of one or two digits, 1 to 99.
		assertTrue(text(form, R.id.yz_but).matches("[1-9][0-9]?"));
		return server.codeFor(ID);
	}

	private Dialog submit(String name, String code)
	{
		fill(R.id.truename_edit, name);
		fill(R.id.phoneverification_edit, code);
		form.findViewById(R.id.request_rl).performClick();
		// Both conditions are needed: the submit dialog must be hidden, and a different dialog
		// (the result) must be the latest. Otherwise the submit dialog itself could be returned.
		idleUntil("application reply", () -> !form.submitDialog.isShowing() && ShadowDialog.getLatestDialog() != form.submitDialog);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void rightCodeGivesSuccessDialogWithReplyCode() throws Exception
	{
		String code = requestCode();
		fill(R.id.country_edit, "新加坡");
		fill(R.id.address_edit, "天津市河西区友谊路1号");
		// DatePicker months are zero-based, so month 6 is sent as "2031-7-7", as asserted below.
		pickDate(2031, 6, 7);
		form.findViewById(R.id.job_edit).performClick();
		// Item 1 of the job list is sent as profession "02".
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		Dialog success = submit("王小明", code);
		JSONObject sent = server.lastApplication();
		assertEquals("新加坡", sent.getString("nationality"));
		assertEquals("天津市河西区友谊路1号", sent.getString("address"));
		assertEquals("2031-7-7", sent.getString("certificateValidity"));
		assertEquals("02", sent.getString("profession"));
		assertEquals("王小明", sent.getString("realName"));
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) // personal values stay out of the log
			assertTrue(item.msg, !item.msg.contains("王小明") && !item.msg.contains(ID) && !item.msg.contains(PHONE));
		assertEquals("您的申请资料已成功提交", ((android.widget.TextView) success.findViewById(R.id.request_msg_1)).getText().toString());
		// The second message begins with four spaces followed by the server's reply code.
		assertTrue(((android.widget.TextView) success.findViewById(R.id.request_msg_2)).getText().toString().startsWith("    申请码2014"));
		success.findViewById(R.id.dialog_ok).performClick();
		// Pressing OK on the success dialog finishes the form.
		assertTrue(form.isFinishing());
	}

	@Test
	public void wrongCodeGivesFailureDialog() throws Exception
	{
		String code = requestCode();
		pickDate(2031, 6, 7);
		// Whichever of the two fixed codes differs from the real one is sent. For example, if the
		// real code is 000000, then 111111 goes out.
		Dialog failure = submit("王小明", code.equals("000000") ? "111111" : "000000");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("申请未成功", ((android.widget.TextView) failure.findViewById(R.id.request_msg_1)).getText().toString());
		failure.findViewById(R.id.dialog_ok).performClick();
		assertTrue(!failure.isShowing());

		form.findViewById(R.id.isLongTime_but).performClick(); // long-term mode sends the far-future date
		// Resubmitting with the right code after switching to long-term mode records a second
		// application.
		submit("王小明", code);
		assertEquals("2099-12-31", server.lastApplication().getString("certificateValidity"));
		assertEquals(PHONE, server.lastApplication().getString("mobilePhone"));
	}

	private void pickDate(int year, int month, int day)
	{
		form.findViewById(R.id.carddate_edit).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a zero-based month. The positive button hands the date to the form's
		// listener.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void formChecksAndControls()
	{
		fill(R.id.identity_edit, ID);
		// A number starting with 12 is rejected locally, so no request starts and progressDialog
		// is never created.
		fill(R.id.phone_edit, "12900001111");
		form.findViewById(R.id.yz_but).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertNull(form.progressDialog);
		fill(R.id.phone_edit, PHONE);
		pickDate(2030, 0, 5);
		// Each case is a name, a code and the expected toast: a Latin name fails the name check,
		// and a five-digit code fails the code check.
		String[][] cases = { { "Wang", "123456", "真实姓名必须为中文" }, { "王小明", "12345", "请输入正确的验证码" } };
		for (String[] c : cases)
		{
			fill(R.id.truename_edit, c[0]);
			fill(R.id.phoneverification_edit, c[1]);
			form.findViewById(R.id.request_rl).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
			// submitDialog stays null because validation stops before any request.
			assertNull(form.submitDialog);
		}

		// The long-term button toggles: the first press sets the long-term text, and the second
		// clears the field.
		form.findViewById(R.id.isLongTime_but).performClick();
		assertEquals("您已选择长期", text(form, R.id.carddate_edit));
		form.findViewById(R.id.isLongTime_but).performClick();
		assertEquals("", text(form, R.id.carddate_edit));
		pickDate(2030, 0, 5);
		// Month 0 of 2030 is shown as "2030-1-5", without leading zeros.
		assertEquals("2030-1-5", text(form, R.id.carddate_edit));

		form.findViewById(R.id.job_edit).performClick();
		AlertDialog jobs = (AlertDialog) ShadowDialog.getLatestDialog();
		// The job list offers eight choices.
		assertEquals(8, jobs.getListView().getCount());
		shadowOf(jobs).clickOnItem(1);
		assertEquals("金融业", text(form, R.id.job_edit));
	}
}
