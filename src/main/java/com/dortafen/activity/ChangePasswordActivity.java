/*
 * Lets a user change their password. changePassword reads three fields, checks them in a fixed
 * order and stops at the first failure with a toast. Only when every check passes does it send the
 * old and new passwords through Volley while a loading dialog is shown. The reply goes to response
 * and error listeners that hold a reference to this activity. The request queue is made in
 * onCreate, so changePassword depends on onCreate having run.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meijiahui.R;
import com.dortafen.api.LoginUrls;
import com.dortafen.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class ChangePasswordActivity extends Activity {
	private RequestQueue requestQueue;
	private ImageView backButton ;
	private EditText oldPasswordEdit ;
	private EditText passwordEdit ;
	private EditText commitPasswordEdit ;

	private RelativeLayout changePsdLayout ;
	
	/** 显示进度 */
	Dialog progressDialog;
	/**
	 * Both listeners are created once at field initialization and reused for every submission.
	 */
	private Response.Listener<String> responseListener = new ChangePasswordResponseListener(this);
	private Response.ErrorListener errorListener = new ChangePasswordErrorListener(this);
	private final String appTag = "dortafen";
	
	
	
	public void back(View view) {
		finish();
	}
	public void changePassword(View view) {
		String oldPassword = oldPasswordEdit.getText().toString();
		String newPassword = passwordEdit.getText().toString();
		String confirmPassword = commitPasswordEdit.getText().toString();
		// Each branch assumes the earlier ones passed: for old password "abc12" the empty check
		// passes, the length check fires, and the new password is never inspected.
		if(oldPassword.equals("")) {
			CommonUtils.showToast(this, "请输入原密码");
		}else if(oldPassword.length()<6) {
			CommonUtils.showToast(this, "原密码位数不正确");
		}else if(!oldPassword.matches("^[a-zA-Z0-9]{6,16}+$")) {
			CommonUtils.showToast(this, "密码只能是字母，数字，字符和下划线");
		}else if(newPassword.equals("")) {
			CommonUtils.showToast(this, "请输入新密码");
		}else if(newPassword.length()<6) {
			CommonUtils.showToast(this, "新密码至少需要6位");
		}else if(!newPassword.matches("^[a-zA-Z0-9]{6,16}+$")) {
			CommonUtils.showToast(this, "密码只能是字母，数字，字符和下划线");
		}else if(newPassword.equals(oldPassword)) {
			CommonUtils.showToast(this, "新密码与原密码相同");
		}else if(confirmPassword.equals("")) {
			CommonUtils.showToast(this, "请输入确认密码");
		}else if(!confirmPassword.equals(newPassword)) {
			CommonUtils.showToast(this, "确认密码与新密码不相同");
		}else if(!confirmPassword.matches("^[a-zA-Z0-9]{6,16}+$")) {
			CommonUtils.showToast(this, "密码只能是字母，数字，字符和下划线");
		}else{
			StringRequest apiRequest = new ChangePasswordRequest(this, LoginUrls.updatePwdUrl , responseListener, errorListener,
					 oldPassword, newPassword );
			
			// 10000 ms timeout with zero retries, so a slow or failed request is not sent a second
			// time.
			apiRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			
			// A new dialog is made for each submission and kept in the field, so it can still be
			// reached after this method returns.
			progressDialog = CommonUtils.createLoadingDialog(this);
			
			progressDialog.show();
			requestQueue.add(apiRequest);
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_psd_layout);
        requestQueue = Volley.newRequestQueue(this);
        oldPasswordEdit = (EditText) findViewById(R.id.old_password_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        commitPasswordEdit = (EditText) findViewById(R.id.commit_password_edit);
        changePsdLayout = (RelativeLayout) findViewById(R.id.changepsd_rl);
        backButton = (ImageView) findViewById(R.id.back_but);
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
	
}
