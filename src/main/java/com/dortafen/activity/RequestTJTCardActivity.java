/*
 * Collects an applicant's name, ID number, ID expiry, sex, country, phone, address, job category
 * and SMS code, validates them and posts them through a Volley queue. The verify button sends the
 * phone and ID number to the phone-code endpoint, locks itself through verifyState and starts a
 * countdown thread; resetVerifyButton unlocks it and interrupts the thread, and onDestroy calls it
 * too. Tapping the request row runs requestTJT, which checks the fields in a fixed order and shows
 * only the first failure as a toast before queuing the submission behind a loading dialog.
 * Responses and dialog buttons are handled by separate listener classes that each receive this
 * activity.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meijiahui.R;
import com.dortafen.api.ServiceUrls;
import com.dortafen.model.NameValue;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

public class RequestTJTCardActivity extends Activity  implements View.OnClickListener {

	private final String tag = "dortafen";

	/**
	 * Created in onCreate and shared by the code request and the application request.
	 */
	private RequestQueue requestQueue;

	Dialog progressDialog;
	Dialog submitDialog;
	Dialog successDialog;
	Dialog failureDialog;

	private final int sexMale = 0;
	private final int sexFemale = 1;
	private final int expiryLongTerm = 0;
	private final int expiryPicked = 1;
	/**
	 * sexMode and expiryMode hold only the values of the constants above; each click handler
	 * flips between exactly two states and ignores any other value.
	 */
	private int sexMode = sexMale;
	private int expiryMode = expiryPicked;

	/**
	 * Rebuilt in onCreate with the current instance; because it is static, a newer activity
	 * replaces the reference held for an older one.
	 */
	public static CountdownHandler2 countdownHandler;

	TextView verifyButton ;
	Thread countdownThread;

	private EditText nameEdit;
	private EditText idEdit;
	private EditText countryEdit;
	private EditText phoneEdit;
	private EditText addressEdit;
	TextView cardDateView;
	TextView jobView;
	private ImageView boyImage;
	private ImageView girlImage;
	private ImageView backButton;
	private RelativeLayout requestLayout;
	private ImageView longTimeImage;

	private EditText verifyCodeEdit;

	Calendar calendar ;
	String cardDate = "";
	String jobFlag="";

	/**
	 * 0 means the verify button is idle. 1 means a code was requested and the countdown is
	 * running, so further taps are ignored. resetVerifyButton sets it back to 0.
	 */
	int verifyState = 0;
	
	/**
	 * Each listener is built once per activity instance with a reference to it. The apply pair is
	 * handed to the request from requestTJT and the validate pair to the code request.
	 */
	private Response.Listener<String> applyResponse = new ApplyResponseListener(this);
	private Response.ErrorListener applyError = new ApplyErrorListener(this);

	View.OnClickListener successOkListener = new ApplySuccessClickListener(this);
	View.OnClickListener messageOkListener = new ApplyFailureClickListener(this);
	
	private Response.Listener<String> validateResponse = new ValidateResponseListener(this);
	private Response.ErrorListener validateError = new ValidateErrorListener(this);

	//申请成功提示框，高亮申请码及关键字
	static Dialog createSuccessDialog(RequestTJTCardActivity activity, String code){
		Dialog dialog = new Dialog(activity, R.style.customdialog_style);
		// Touching outside does not close the dialog, so the user has to press the OK image, whose
		// listener is wired below.
		dialog.setCanceledOnTouchOutside(false);
		View view = activity.getLayoutInflater().inflate(R.layout.request_tjt_dialog_layout, null);
		dialog.setContentView(view);
		TextView firstMsgView = (TextView)view.findViewById(R.id.request_msg_1);
		TextView secondMsgView = (TextView)view.findViewById(R.id.request_msg_2);
		((ImageView)view.findViewById(R.id.img)).setImageResource(R.drawable.im_zhaohuimima);
		((ImageView)view.findViewById(R.id.dialog_ok)).setOnClickListener(activity.successOkListener);
		firstMsgView.setText("您的申请资料已成功提交");
		SpannableString message = new SpannableString("    申请码" + code
				+ "已发送到您的手机，请注意查收。\n    有城市卡用户请携带身份证和城市卡无城市卡用户请携带身份证，前往星河金融网点凭预约码办理申请业务。");
		// The text starts with four spaces and three characters, so the code spans indices 7 to
		// 7+length. The later spans are fixed offsets past the code: 29–32 and 45–48 cover the two
		// occurrences of 身份证, and 33–36 the first 城市卡. With a six-digit code, the code covers 7–13
		// and the first 身份证 42–45. Editing the wording shifts all of these offsets.
		message.setSpan(new ForegroundColorSpan(Color.parseColor("#FEAC42")), 7, code.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		message.setSpan(new ForegroundColorSpan(Color.parseColor("#FEAC42")), code.length() + 7 + 29, code.length() + 7 + 32,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		message.setSpan(new ForegroundColorSpan(Color.parseColor("#FEAC42")), code.length() + 7 + 33, code.length() + 7 + 36,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		message.setSpan(new ForegroundColorSpan(Color.parseColor("#FEAC42")), code.length() + 7 + 45, code.length() + 7 + 48,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		Log.i("dortafen", "sString length = " + message.length());
		secondMsgView.setText(message);
		return dialog;
	}

	//只显示一条信息的提示框
	static Dialog createMessageDialog(RequestTJTCardActivity activity, String text){
		// Reuses the success layout but with a different image and a different OK listener. Only
		// the first message line is set; the second keeps whatever the layout defines.
		Dialog dialog = new Dialog(activity, R.style.customdialog_style);
		dialog.setCanceledOnTouchOutside(false);
		View view = activity.getLayoutInflater().inflate(R.layout.request_tjt_dialog_layout, null);
		dialog.setContentView(view);
		TextView firstMsgView = (TextView)view.findViewById(R.id.request_msg_1);
		view.findViewById(R.id.request_msg_2);
		((ImageView)view.findViewById(R.id.img)).setImageResource(R.drawable.im_wodemeijiahui_1);
		((ImageView)view.findViewById(R.id.dialog_ok)).setOnClickListener(activity.messageOkListener);
		firstMsgView.setText(text);
		return dialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.requesttjt_layout);
		requestQueue = Volley.newRequestQueue(this);

		calendar = Calendar.getInstance();

		countdownHandler = new CountdownHandler2(this);

		nameEdit = (EditText)findViewById(R.id.truename_edit);
		idEdit = (EditText)findViewById(R.id.identity_edit);
		countryEdit = (EditText)findViewById(R.id.country_edit);
		phoneEdit = (EditText)findViewById(R.id.phone_edit);
		addressEdit = (EditText)findViewById(R.id.address_edit);
		cardDateView = (TextView)findViewById(R.id.carddate_edit);
		cardDateView.setOnClickListener(this);;
		jobView = (TextView)findViewById(R.id.job_edit);
		jobView.setOnClickListener(this);
		boyImage = (ImageView)findViewById(R.id.boy_img);
		boyImage.setOnClickListener(this);
		girlImage = (ImageView)findViewById(R.id.girl_img);
		girlImage.setOnClickListener(this);
		requestLayout = (RelativeLayout)findViewById(R.id.request_rl);
		requestLayout.setOnClickListener(this);
		backButton = (ImageView)findViewById(R.id.back_but);

		longTimeImage = (ImageView)findViewById(R.id.isLongTime_but);
		longTimeImage.setOnClickListener(this);

		verifyCodeEdit = (EditText)findViewById(R.id.phoneverification_edit);
		verifyCodeEdit.setOnClickListener(this);

		verifyButton = (TextView)findViewById(R.id.yz_but);
		verifyButton.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if(requestQueue != null){
			// Cancels only the queued requests whose tag is this activity object.
			requestQueue.cancelAll(this);
		}

		// Interrupts the countdown thread if one was started, and restores the button state.
		resetVerifyButton(countdownThread);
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

	//返回点击事件
	public void back(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.boy_img:
			// Acts only on a real change, so tapping the sex that is already selected does
			// nothing. Both images are swapped as a pair.
			if(sexMode == sexFemale){
				sexMode = sexMale;
				boyImage.setImageResource(R.drawable.im_tijiaoshenqing_1);
				girlImage.setImageResource(R.drawable.im_tijiaoshenqing_2);
			}
			break;
		case R.id.girl_img:
			if(sexMode == sexMale){
				sexMode = sexFemale;
				boyImage.setImageResource(R.drawable.im_tijiaoshenqing_1_1);
				girlImage.setImageResource(R.drawable.im_tijiaoshenqing_2_1);
			}
			break;
		case R.id.carddate_edit:
			Log.i(tag, "selectDate");
			// In long-term mode the date field does nothing. Otherwise the picker opens on the
			// date held in calendar, which was taken when the activity was created.
			if(expiryMode == expiryPicked){
				new DatePickerDialog(RequestTJTCardActivity.this, new CardDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			}
			break;
		case R.id.job_edit:
			showJobDialog();
			break;
		case R.id.request_rl:
			requestTJT();
			break;
		case R.id.isLongTime_but:
			// Switching back to picked mode clears the field, so requestTJT reports a missing
			// expiry until a date is chosen. In long-term mode the field only shows a note, and
			// requestTJT sends a fixed date instead of the field text.
			if(expiryMode == expiryLongTerm){
				expiryMode = expiryPicked;
				cardDateView.setText("");
				longTimeImage.setImageResource(R.drawable.bg_shenqingxuanz);
			}else if (expiryMode == expiryPicked) {
				expiryMode = expiryLongTerm;
				cardDateView.setText("您已选择长期");
				longTimeImage.setImageResource(R.drawable.bg_shenqingxuanz1);
			}
			break;
		case R.id.yz_but:
			// Code requests are blocked while a countdown runs.
			if(verifyState != 1){
				String identityNumber = idEdit.getText().toString();
				String phone = phoneEdit.getText().toString();
				if(identityNumber.equals("")){
					Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
				}
				else if(phone.equals("")){
					Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
				}else if(identityNumber.equals("")){
					CommonUtils.showToast(this, "请输入身份证号");
				}else if(identityNumber.length() != 18 && identityNumber.length() != 15){
					CommonUtils.showToast(this, "身份证位数不正确");
				}else if(!identityNumber.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")){
					CommonUtils.showToast(this, "请输入正确的身份证号");	
				}else if(phone.length() != 11){
					CommonUtils.showToast(this, "请输入完整的手机号");
				}else if(!phone.matches("^1[3|4|5|8][0-9]\\d{8}$")){
					CommonUtils.showToast(this, "请输入正确的手机号");	
				}else{
					progressDialog = CommonUtils.createLoadingDialog(this);

					Log.i(tag, "获取验证码 getValidate=***");
					ValidateCodeRequest2 request = new ValidateCodeRequest2(RequestTJTCardActivity.this, ServiceUrls.phoneCodeUrl, validateResponse, validateError, phone,
							identityNumber);

					// The button is dimmed, locked and its countdown started before the request is
					// queued, so a second tap cannot send another request while this one is
					// pending.
					verifyButton.setTextColor(Color.parseColor("#4a4a4a"));
					verifyState = 1;
					countdownThread = new CountdownThread2(RequestTJTCardActivity.this);
					countdownThread.start();

					progressDialog.show();
					requestQueue.add(request);
				}
			}
			break;
		default:
			break;
		}
	}

	private void showJobDialog(){
		List<NameValue> list = CommonUtils.loadIndustryList();

		// items mirrors list index by index, so the listener receives both and can map a chosen
		// position back to its NameValue.
		final String[] items = new String[list.size()];
		for(int i=0; i<list.size(); i++){
			items[i] = list.get(i).getName();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(RequestTJTCardActivity.this);

		builder.setTitle("请选择职位类别");

		builder.setItems(items, new JobOptionClickListener(this, items, list));
		builder.create().show();
	}

	/**
	 * Takes the thread as a parameter and skips the interrupt when it is null, which happens when
	 * no code was ever requested.
	 */
	public final void  resetVerifyButton(Thread countdownThread){
		verifyButton.setTextColor(Color.parseColor("#FE8501"));
		verifyButton.setText("验证");
		verifyState = 0;
		if(countdownThread != null){
			countdownThread.interrupt();
		}
	}

	public void requestTJT(){
		String name = nameEdit.getText().toString();
		// A lowercase x in the check character becomes X before validation and submission, so both
		// spellings send the same value.
		String identityNumber = idEdit.getText().toString().replace("x", "X");
		String cardDate = "";

		// Picked mode sends the date field exactly as displayed. Long-term mode sends the fixed
		// date 2099-12-31.
		if(expiryMode == expiryPicked){
			cardDate = cardDateView.getText().toString();
		}
		else if (expiryMode == expiryLongTerm) {
			cardDate = "2099-12-31";
		}

		String sex="";

		// Sex is sent as a one-letter code, M or F.
		if(sexMode == sexMale){
			sex = "M";
		}else if (sexMode == sexFemale) {
			sex = "F";
		}
		String country = countryEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String address = addressEdit.getText().toString();
		String verifyCode = verifyCodeEdit.getText().toString();

		// The checks follow the form order and stop at the first failure, so each tap shows at
		// most one toast. The name must be 1 to 10 characters in the CJK range U+4E00–U+9FA5.
		if(name.equals("")){
			CommonUtils.showToast(this, "请输入真实姓名");
		}else if(!name.matches("^[\u4E00-\u9FA5]{1,10}$")){
			CommonUtils.showToast(this, "真实姓名必须为中文");
		}
		else if(identityNumber.equals("")){
			CommonUtils.showToast(this, "请输入身份证号");
		}else if(identityNumber.length() != 18 && identityNumber.length() != 15){
			CommonUtils.showToast(this, "身份证位数不正确");
		}else if(!identityNumber.matches("^(\\d{14}|\\d{17})(\\d|[xX])$")){
			CommonUtils.showToast(this, "请输入正确的身份证号");	
		}else if(cardDate.equals("")){
			CommonUtils.showToast(this, "请选择证件有效期");
		}else if(phone.equals("")){
			CommonUtils.showToast(this, "请输入手机号");
		}else if(phone.length() != 11){
			CommonUtils.showToast(this, "请输入完整的手机号");
		}else if(!phone.matches("^1[3|4|5|8][0-9]\\d{8}$")){
			CommonUtils.showToast(this, "请输入正确的手机号");	
		}else if(verifyCode.equals("")){
			CommonUtils.showToast(this, "请输入验证码");
		}else if(verifyCode.length() !=6){
			CommonUtils.showToast(this, "请输入正确的验证码");
		}else{
			StringRequest request;

			request = new ApplyRequest(RequestTJTCardActivity.this, ServiceUrls.replyVerifyCodeUrl, applyResponse, applyError,
					name, sex, country, phone, address, identityNumber, cardDate, verifyCode);

			// A 10-second timeout with zero retries, so Volley does not resend the application
			// after a slow response.
			request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

			submitDialog = CommonUtils.createLoadingDialog(this);
			submitDialog.show();
			requestQueue.add(request);
		}
	}
}
