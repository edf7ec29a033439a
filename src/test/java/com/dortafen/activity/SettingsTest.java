/*
 * Checks the settings screen: the push switch, clearing the cache, the about text, and the update
 * check. The push receiver's results are read from Robolectric's log under the tag "receive". The
 * switch state is saved in preferences and read again by a new SetActivity. The update test
 * changes shared values and puts them back, so later tests are not affected.
 */
package com.dortafen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.dortafen.BackendTestBase;
import com.dortafen.state.GlobalState;
import com.example.meijiahui.R;

/** Settings, about, update check, push. */
public class SettingsTest extends BackendTestBase
{
	/**
	 * The messages logged under "receive", oldest first.
	 */
	private static List<String> pushResults()
	{
		List<String> results = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("receive"))
			results.add(item.msg);
		return results;
	}

	@Test
	public void switchSavesStateAndReceiverGetsPushResults()
	{
		// Registration happens at app start, before any screen of this test opens.
		idleUntil("register result at start", () -> pushResults().contains("onRegisterResult result=account=test"));
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		ToggleButton toggle = set.findViewById(R.id.toggle_button);
		assertTrue(toggle.isChecked());
		toggle.performClick();
		assertFalse(preferences().getBoolean("notify_status", true));
		idleUntil("unregister result", () -> pushResults().contains("onUnregisterResult"));
		// A new screen reads the saved state, so the switch stays off.
		assertFalse(Robolectric.buildActivity(SetActivity.class).setup().get().<ToggleButton> findViewById(R.id.toggle_button).isChecked());

		// "account=" is also contained in the earlier "account=test" line, so the log is cleared
		// to make the next wait depend on the new result.
		ShadowLog.clear();
		toggle.performClick();
		assertTrue(preferences().getBoolean("notify_status", false));
		idleUntil("register result", () -> pushResults().contains("onRegisterResult result=account="));
	}

	@Test
	public void clearCacheEmptiesPreferencesAndAboutShowsText()
	{
		SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
		// Values are saved first so the check below shows that clearing empties the preferences.
		preferences().edit().putString("username", "x").putBoolean("notify_status", false).commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File cache = new File(Environment.getExternalStorageDirectory() + "/meijihui_cache/pictures");
		// A true result proves the folder did not exist before.
		assertTrue(cache.mkdirs());
		set.findViewById(R.id.cleancache_rl).performClick();
		assertTrue(preferences().getAll().isEmpty());
		// The whole cache folder goes, not only the pictures folder inside it.
		assertFalse(cache.getParentFile().exists());
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

		set.findViewById(R.id.about_rl).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
		assertTrue(text(about, R.id.about_text).contains("美伽汇平台"));
	}

	@Test
	public void updateCheckSaysNoneOrShowsDialogForNewerVersion()
	{
		ActivityController<SetActivity> controller = Robolectric.buildActivity(SetActivity.class).setup();
		SetActivity set = controller.get();
		set.findViewById(R.id.update_rl).performClick();
		assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast());
		assertFalse(GlobalState.hasNewVersion);
		try
		{
			// The finally block puts null back even if the click throws, so later checks run
			// without it.
			com.umeng.update.c.setNewVersion("2.0");
			set.findViewById(R.id.update_rl).performClick();
		}
		finally
		{
			com.umeng.update.c.setNewVersion(null);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("有新版本0,2.0", ShadowToast.getTextOfLatestToast());
		// The screen shows the new-version icon only after resuming.
		controller.pause().resume();
		assertEquals(R.drawable.im_mima_gengx_new,
				shadowOf(((ImageView) set.findViewById(R.id.update_img_1)).getDrawable()).getCreatedFromResId());
		// GlobalState is static, so the flag is reset for the next test.
		GlobalState.hasNewVersion = false;
	}
}
