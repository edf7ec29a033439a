/*
 * Resets a forgotten password in two network steps sent through a Volley queue created in
 * onCreate. sendValidateCode asks ServiceUrls.codeUrl for a verification code for an identity
 * number, starts a CountdownThread and sets countingDown to 1; resetCountdown undoes both and
 * restores the button. getPassword checks the identity number, code and new password on the
 * device, then posts them to ServiceUrls.keyUrl. Replies go to four listener objects built with
 * this activity, and onDestroy cancels queued requests and stops the countdown.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.api.ServiceUrls;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

public class DisrememberActivity extends Activity {
	/**
	 * Public and static, and replaced by every onCreate, so it refers to the handler of the latest
	 * instance and is not cleared when that instance is destroyed.
	 */
	public static CountdownHandler current;

	private RelativeLayout changePasswordLayout;
	EditText identityEdit;
	private EditText phoneCodeEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	TextView validateButton;

	// 进度条
	Dialog progressDialog;

	private RequestQueue requestQueue;

	private final String logTag = "dortafen";
	private String cachedValue = "";

	public void back(View view) {
		this.finish();
	}

	Thread countdownThread;
	/**
	 * 1 while a countdown runs, 0 otherwise; only sendValidateCode and resetCountdown change it.
	 */
	int countingDown = 0;
	private View.OnClickListener validateClickListener = new IdValidateClickListener(
			DisrememberActivity.this);
	
	/**
	 * Needs onCreate to have run, because it uses requestQueue and validateButton. Each call
	 * replaces progressDialog and countdownThread with new objects.
	 */
	public final void sendValidateCode(String paperCode) {
		progressDialog = CommonUtils
				.createLoadingDialog(DisrememberActivity.this);
		Log.i(logTag, "获取验证码 getValidate=" + paperCode);
		// 发送网络请求
		ValidateCodeRequest validateRequest = new ValidateCodeRequest(
				DisrememberActivity.this, ServiceUrls.codeUrl,
				validateSuccessListener, validateErrorListener, paperCode);
		validateButton.setTextColor(Color.parseColor("#4a4a4a"));
		// The countdown starts before the request is queued, so it runs whatever the reply is.
		countingDown = 1;
		countdownThread = new CountdownThread(DisrememberActivity.this);
		countdownThread.start();
		progressDialog.show();
		requestQueue.add(validateRequest);

	}

	/**
	 * 重置倒计时
	 * 
	 * @param countdownThread
	 */
	public final void resetCountdown(Thread countdownThread) {
		// Puts the button back to its idle colour and the text "验证".
		validateButton.setTextColor(Color.parseColor("#FE8501"));
		validateButton.setText("验证");
		countingDown = 0;
		// Null is allowed, as when onDestroy runs before any code was requested.
		if (countdownThread != null) {
			countdownThread.interrupt();
		}
	}
	private Response.Listener<String> passwordSuccessListener = new RetrievePasswordResponseListener(
			DisrememberActivity.this);

	// 设置返回错误信息
	private Response.ErrorListener passwordErrorListener = new RetrievePasswordErrorListener(
			DisrememberActivity.this);
	// 获取验证码
	private Response.Listener<String> validateSuccessListener = new ValidateCodeResponseListener(
			DisrememberActivity.this);

	// 验证码错误
	private Response.ErrorListener validateErrorListener = new ValidateCodeErrorListener(
			DisrememberActivity.this);

	public void getPassword(View view) {

		// Lower-case x becomes X before checking and sending, so a number ending in x and the same
		// number ending in X are treated alike.
		String paperCode = this.identityEdit.getText().toString()
				.replace("x", "X");
		String verifyCode = this.phoneCodeEdit.getText().toString();
		String password = this.newPasswordEdit.getText().toString();
		String confirmPassword = this.confirmPasswordEdit.getText().toString();

		Log.i(logTag, "获取新密码 paperCode=" + paperCode);
		if (paperCode.equals("")) {
			CommonUtils.showToast(DisrememberActivity.this, "请输入身份证号");
		} else if (paperCode.length() != 18 && paperCode.length() != 15) {
			CommonUtils.showToast(DisrememberActivity.this, "身份证号应为15或18位");
		} else if (!paperCode.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")) {
			CommonUtils.showToast(DisrememberActivity.this, "请输入正确的身份证号码");
		} else if (verifyCode.equals("")) {
			CommonUtils.showToast(DisrememberActivity.this, "请输入验证码");
		} else if (verifyCode.length() != 6) {
			CommonUtils.showToast(DisrememberActivity.this, "验证码位数不正确");
		} else if (password.equals("")) {
			CommonUtils.showToast(DisrememberActivity.this, "请输入新密码");
		} else if (password.length() < 6) {
			CommonUtils.showToast(DisrememberActivity.this, "密码至少6位");
		} else if (!password.matches("^[a-zA-Z0-9]{6,16}+$")) {
			CommonUtils.showToast(DisrememberActivity.this, "密码只能是字母，数字，字符和下划线");
		} else if (confirmPassword.equals("")) {
			CommonUtils.showToast(DisrememberActivity.this, "请输入重复密码");
		} else if (!confirmPassword.equals(password)) {
			CommonUtils.showToast(DisrememberActivity.this, "新密码与重复密码不相同");
		} else {
			Log.i(logTag, "getpassword");
			StringRequest resetPasswordRequest = new ResetPasswordRequest(
					this, ServiceUrls.keyUrl, passwordSuccessListener,
					passwordErrorListener, paperCode, verifyCode, password);
			// 10000 ms timeout and 0 retries, so the reset request is sent once.
			resetPasswordRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			// A new loading dialog replaces the field each time and is shown before the request is
			// queued.
			progressDialog = CommonUtils.createLoadingDialog(this);
			progressDialog.show();
			requestQueue.add(resetPasswordRequest);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disremember_layout);

		this.changePasswordLayout = (RelativeLayout) findViewById(R.id.changepsd_rl);
		this.validateButton = (TextView) findViewById(R.id.yz_but);

		this.validateButton.setOnClickListener(validateClickListener);
		requestQueue = Volley.newRequestQueue(this);
		current = new CountdownHandler(DisrememberActivity.this);

		this.identityEdit = (EditText) findViewById(R.id.identity_edit);
		this.phoneCodeEdit = (EditText) findViewById(R.id.phoneverification_edit);
		this.newPasswordEdit = (EditText) findViewById(R.id.newpassword_edit);
		this.confirmPasswordEdit = (EditText) findViewById(R.id.commtpassword_edit);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Volley's cancelAll(this) cancels queued requests whose tag is this activity.
		if (requestQueue != null) {
			requestQueue.cancelAll(this);
		}
		// Interrupts a countdown thread if one exists and sets countingDown back to 0.
		resetCountdown(countdownThread);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计时长
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
