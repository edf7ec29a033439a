/*
 * Shows the user's account page and switches its rows between a logged-out and a logged-in look,
 * based on the login status held in GlobalState. onCreate binds the views and draws the look for
 * the current status. onResume redraws it when that status changed while the user was on another
 * screen. exit clears the saved login and the global user. The page also links to the other
 * account screens and handles a two-press back exit through the MainActivity taken from
 * GlobalState.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;

import java.util.Calendar;

public class MyDortafenActivity extends Activity {

	private ImageView loginButton, backButton, updateImage;
	private RelativeLayout notLoginLayout, loginLayout, myDataLayout,
			updateLayout, previewLayout, changePasswordLayout,
			messageCenterLayout, exitLayout, setLayout;
	private TextView usernameText;
	private TextView greetingText;

	/**
	 * Read from GlobalState in onCreate, so GlobalState.mainActivity must be set before this
	 * activity starts; onActivityResult and the back-key exit call it without a null check.
	 */
	private MainActivity mainActivity;
	private SharedPreferences preferences;
	/**
	 * Kept open from onCreate so that exit can write the cleared login fields.
	 */
	private SharedPreferences.Editor preferencesEditor;
	private final String logTag = "dortafen";

	/**
	 * Copy of the last status this page drew; onResume compares it with GlobalState to redraw only
	 * on a change.
	 */
	private int loginState;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 2 with result code 2 opens the page; other results, such as request 1
		// from toChangePassword, are ignored here.
		if (requestCode == 2 && resultCode == 2) {
			mainActivity.openPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mymeijiahui_layout);
		preferences = getSharedPreferences("preference", MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		greetingText = (TextView) findViewById(R.id.username);

		mainActivity = GlobalState.mainActivity;
		loginButton = (ImageView) findViewById(R.id.login_but);
		updateImage = (ImageView) findViewById(R.id.update_img_1);
		// GlobalState.loginStatus is read as the login state: 0 means logged out, 1 means logged
		// in. Any other value leaves the layout as inflated.
		loginState = GlobalState.loginStatus;
		usernameText = (TextView) findViewById(R.id.username_text);
		myDataLayout = (RelativeLayout) findViewById(R.id.mydata_rl);
		updateLayout = (RelativeLayout) findViewById(R.id.update_rl);
		previewLayout = (RelativeLayout) findViewById(R.id.preview_rl);
		changePasswordLayout = (RelativeLayout) findViewById(R.id.changepsd_rl);
		messageCenterLayout = (RelativeLayout) findViewById(R.id.messagecenter_rl);
		exitLayout = (RelativeLayout) findViewById(R.id.exit);

		notLoginLayout = (RelativeLayout) findViewById(R.id.notlogin_rl);
		loginLayout = (RelativeLayout) findViewById(R.id.login_rl);
		backButton = (ImageView) findViewById(R.id.back_but);
		setLayout = (RelativeLayout) findViewById(R.id.set_rl);

		if (loginState == 0) {
			showLoggedOutState();
		} else if (loginState == 1) {
			showLoggedInState();
		}
	}

	/**
	 * Hides only the rows that need a user and leaves notLoginLayout and loginLayout as they are;
	 * it reads no user data, so it works after currentUser is null.
	 */
	private void showLoggedOutState() {
		usernameText.setText("");
		loginButton.setVisibility(View.VISIBLE);
		myDataLayout.setVisibility(View.GONE);
		greetingText.setText("\u60a8\u597d\uff0c\u7f8e\u4f3d\u6c47\u7528\u6237");
		changePasswordLayout.setVisibility(View.GONE);
		exitLayout.setVisibility(View.GONE);
	}

	private void showLoggedInState() {
		loginButton.setVisibility(View.GONE);
		myDataLayout.setVisibility(View.VISIBLE);
		changePasswordLayout.setVisibility(View.VISIBLE);
		Log.i(logTag, "real name=" + GlobalState.currentUser.getRealName());
		// This reads currentUser without a check, so it relies on loginStatus being 1 only while
		// a user is set.
		greetingText.setText("\u60a8\u597d\uff0c" + GlobalState.currentUser.getRealName());
		exitLayout.setVisibility(View.VISIBLE);
	}

	public void back(View view) {
		finish();
	}

	/**
	 * commit writes the cleared username, password and login time at once, before the in-memory
	 * state is reset.
	 */
	public void exit(View view) {
		preferencesEditor.putString("username", "");
		preferencesEditor.putString("password", "");
		preferencesEditor.putLong("logintime", 0);
		preferencesEditor.commit();

		GlobalState.loginStatus = 0;
		// Setting the local copy too keeps the next onResume from seeing a mismatch and redrawing.
		loginState = 0;
		showLoggedOutState();
		// The user is cleared after the redraw; the order is safe because showLoggedOutState never
		// reads currentUser.
		GlobalState.currentUser = null;
		GlobalState.cardCode = "";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(logTag, "keyCode=" + keyCode);
		Log.i(logTag, "event.getAction()=" + event.getAction());
		Log.i(logTag, "menu key=" + KeyEvent.KEYCODE_MENU);

		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			// The menu key is consumed with a toast and gets no default handling.
			Toast.makeText(this, "\u83dc\u5355\u952e", Toast.LENGTH_SHORT).show();
			return true;

		case KeyEvent.KEYCODE_BACK:
			// A second back press within 5 seconds exits the app
			if (firstBackTime == 0) {
				CommonUtils.showToast(this, "\u518d\u70b9\u51fb\u4e00\u6b21\u9000\u51fa");
				firstBackTime = Calendar.getInstance().getTimeInMillis();
			} else {
				secondBackTime = Calendar.getInstance().getTimeInMillis();
				if (secondBackTime - firstBackTime <= 5000L) {
					mainActivity.exit();
					firstBackTime = 0L;
					secondBackTime = 0L;
				} else {
					CommonUtils.showToast(this, "\u518d\u70b9\u51fb\u4e00\u6b21\u9000\u51fa");
					firstBackTime = Calendar.getInstance().getTimeInMillis();
					secondBackTime = 0L;
				}
			}
			// Back is always consumed, so the default finish never runs on this page.
			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Boxed Longs that are unboxed in the comparisons; they start at 0 so the first back press
	 * takes the prompt branch.
	 */
	private Long firstBackTime = 0L;
	private Long secondBackTime = 0L;

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(logTag, "MyDortafenActivity onResume");

		Log.i(logTag, "SystemData.loginStatus=" + GlobalState.loginStatus);
		Log.i(logTag, "loginState=" + loginState);

		// For example, after logging in through LoginActivity, loginState is 0 and
		// GlobalState.loginStatus is 1, so the page switches to the logged-in look on return.
		if (loginState != GlobalState.loginStatus) {
			loginState = GlobalState.loginStatus;
			if (loginState == 0) {
				showLoggedOutState();
			} else if (loginState == 1) {
				showLoggedInState();
			}
		}

		// The update icon depends on GlobalState.hasNewVersion, a flag separate from loginStatus, and
		// it is refreshed on every resume.
		if (GlobalState.hasNewVersion) {
			updateImage.setImageResource(R.drawable.im_mima_gengx_new);
		} else {
			updateImage.setImageResource(R.drawable.bt_qie_1);
		}
	}

	public void toChangePassword(View view) {
		startActivityForResult(new Intent(this, ChangePasswordActivity.class), 1);
	}

	public void toMessageCenter(View view) {
		startActivity(new Intent(this, MessageCenterActivity.class));
	}

	public void toMyData(View view) {
		// Does nothing when no user is set, so the data page opens only while logged in.
		if (GlobalState.currentUser != null) {
			startActivity(new Intent(this, MyDataActivity.class));
		}
	}

	public void toPreview(View view) {
		startActivity(new Intent(this, PreviewActivity.class));
	}

	public void toSet(View view) {
		startActivity(new Intent(this, SetActivity.class));
	}

	public void toUpdate(View view) {
		com.umeng.update.c.a();
		com.umeng.update.c.b();

		com.umeng.update.c.a(new MyDortafenUpdateListener(this));
		com.umeng.update.c.a(this);
	}

	/**
	 * Started without a request code; the new login status is picked up by onResume when this page
	 * returns.
	 */
	public void userLogin(View view) {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}
}
