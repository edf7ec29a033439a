/*
 * Login screen that checks an ID number and a password typed by the user. If both pass, it sends
 * them in a request with a ten-second timeout and no retries while a loading dialog shows. The
 * outcome goes to success and error listener classes built with this activity. Leaving through
 * back() or the hardware back key sets result code 2 before finishing. onDestroy cancels queued
 * requests whose tag is this activity.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meijiahui.R;
import com.dortafen.api.LoginUrls;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity {

	private RelativeLayout requestTjtLayout;
	private RelativeLayout changePsdLayout;
	private ImageView disrememberImg;
	private ImageView loginButton;
	EditText usernameEdit;
	EditText passwordEdit;
	
	/**
	 * Static and reassigned on every onCreate, so it refers to the handler of the most recently
	 * created LoginActivity.
	 */
	public static LoginHandler loginHandler;
	
	private SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	
	private final String logTag = "dortafen";
	
	Dialog loadingDialog;
	
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		
		preferences = getSharedPreferences("preference", MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		requestTjtLayout = (RelativeLayout) findViewById(R.id.requesttjt_rl);
		changePsdLayout = (RelativeLayout) findViewById(R.id.changepsd_rl);
		
		requestQueue = Volley.newRequestQueue(this);
		
		loginHandler = new LoginHandler(this);
		usernameEdit = (EditText) findViewById(R.id.username_edit);
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		disrememberImg = (ImageView) findViewById(R.id.disremember_img);
		loginButton = (ImageView) findViewById(R.id.login_but);
	}
	
	public void back(View view) {
		// Result code 2 is set the same way as in onKeyDown, so either way of leaving gives the
		// caller the same result.
		setResult(2);
		finish();
	}

	public void forgetPassword(View view) {
		Intent intent = new Intent(this, DisrememberActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		requestQueue.cancelAll(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code, so only back has an effect here and no key event
        // reaches the default handling.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	setResult(2);
    		finish();
            break;
        } 
        return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	public void toRequestTjt(View view) {
		Intent intent = new Intent(this, RequestTJTCardActivity.class);
		startActivity(intent);
		
	}
	
	private String cachedValue = "";
	
	/**
	 * when login success
	 */
	private Response.Listener<String> successListener = new LoginSuccessListener(this);
	
	/**
	 * when login failed
	 */
	private Response.ErrorListener errorListener = new LoginErrorListener(this);

	public void userLogin(View view) {
		// The ID is checked in order: empty, then length 15 or 18, then the pattern of 14 or 17
		// digits followed by a digit or x/X. Example: 17 digits followed by "x" passes all three,
		// and the x is then uppercased before sending.
		String username = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		if (username.equals("")) {
			CommonUtils.showToast(this, "请输入身份证号");
		}
		else if (username.length() != 18 && username.length() != 15) {
			CommonUtils.showToast(this, "身份证位数不能大于18位");
		}
		else if (!username.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")) {
			CommonUtils.showToast(this, "请输入正确的身份证号码");
		}
		else {
			// Only a lowercase trailing x is changed; a digit or an uppercase X is sent as typed.
			if(username.charAt(username.length() - 1) == 'x') {   
				username = username.substring(0, username.length() - 1) + "X";
				Log.i("dortafen", "papercodeStr=" + username);
			} 
			// The password is checked only once the ID has passed. Length under 6 is caught first,
			// so the pattern rejects only a password over 16 characters or one with other
			// characters: "abc12345" passes, while "abc_1234" fails.
			if (password.equals("")) {
				CommonUtils.showToast(this, "请输入密码");
			}
			else if (password.length() < 6) {
				CommonUtils.showToast(this, "请输入至少6位密码");
			}
			else if (!password.matches("^[a-zA-Z0-9]{6,16}+$")) {
				CommonUtils.showToast(this, "密码只能是字母，数字，字符和下划线");
			}
			else {
				StringRequest request = new LoginRequest(this, LoginUrls.loginUrl,
						successListener, errorListener, username, password);
				// A timeout of 10000 ms with 0 retries means one attempt only. The dialog is shown
				// before queueing, so it is already set when a listener runs.
				request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
				loadingDialog = CommonUtils.createLoadingDialog(this);
				loadingDialog.show();
				requestQueue.add(request);
			}
		}
	}
}
