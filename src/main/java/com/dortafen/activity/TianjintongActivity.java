/*
 * Drives the card-account screen, which shows seven-day yield data before login and the card
 * balance after it. onCreate binds the views, picks the layout from GlobalState.loginStatus, then
 * fetches either the rate data or the balance of GlobalState.cardCode; onResume redoes this when
 * the login status changed while the screen was away. dispatchTouchEvent runs a pull-to-refresh
 * drag of the content layout and turns taps on the apply strip, login area or card row into new
 * screens. The card list returns its choice through onActivityResult, which loads that card's
 * balance. Request callbacks are separate listener objects given this activity, and they can reach
 * its package-visible fields.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.api.ServiceUrls;
import com.dortafen.model.SelectItem;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Calendar;

public class TianjintongActivity extends Activity {
	
	private SharedPreferences preferences;
	SharedPreferences.Editor editor;
	private WindowManager windowManager;
	private Display display;
	private MainActivity mainActivity;
	/**
	 * Log的TAG
	 */
	private final String logTag = "dortafen";
	private final String viewTag = "view";
	/**
	 * Request code for CardListActivity; onActivityResult acts on it only when the result code is
	 * 1.
	 */
	private final static int SELECT_CARD_CODE = 1;// 选择卡号

	// 获取登陆状态的变量
	private int loginState;
	/**
	 * Set to the status after each layout switch; onResume reloads the balance only when this
	 * differs from a logged-in status.
	 */
	private int lastLoginState;

	// 退出有关变量
	private Long firstBackTime = 0L;
	/**
	 * Together with firstBackTime, holds millisecond timestamps for the double back-press exit; a
	 * firstBackTime of 0 means no first press is pending.
	 */
	private Long secondBackTime = 0L;

	private ImageView logoView; // 点击更新到更新地址的界面

	/**
	 * 资源
	 */
	private LinearLayout tjtDataLayout; // 天津通有关数据显示布局
	private LinearLayout dataLayout;
	private RelativeLayout titleLayout; // 标题栏

	// 未登陆前的控件
	private RelativeLayout handlerLayout; // 未登陆时，为点击申请界面的布局
	ImageView loginButton; // 登陆按钮

	// 登陆后的控件
	private RelativeLayout selectCardLayout; // 选择卡号有关的布局
	private RelativeLayout refreshLayout; // 刷新局部的布局
	private RelativeLayout zhyeLayout; // 账户余额
	private RelativeLayout ljsyLayout; // 累计收益
	private RelativeLayout zrsyLayout; // 昨日收益
	private RelativeLayout personDataLayout; // 以下布局包含的是中转余额和累计收益

	private TextView zrsyText; // 显示昨日或账户余额的值
	private TextView zzyeText; // 中转余额
	private TextView ljsyText; // 累计收益
	TextView nhllText; // 年化利率
	TextView wfsyText; // 万份收益
	private TextView cardCodeText; // 选择的卡号
	private TextView zrsyLabel; // 昨日收益、账户余额等说明文字
	private TextView dateText; // 当前日期
	TextView refreshText; // 刷新文字
	private TextView yuanText; // 元

	/**
	 * 组件
	 */
	private RequestQueue requestQueue;

	// 当前时间
	private Calendar calendar;

	// 刷新标识
	boolean refreshReady = true;

	/**
	 * A down inside the title bar with an x beyond this value is treated as a login tap.
	 */
	int loginButtonX;

	// 获取View对象的高度及位置
	private int handlerY = 0; // 点击申请布局或者登陆布局的Y轴位置
	/**
	 * Stored as the raw view Y on touch down, then shifted by titleHeight so it can be compared
	 * with the touch Y.
	 */
	private int selectCardTop = 0; // 选择卡号布局及左右显示数据布局距离上边的位置
	private int titleHeight = 0; // 标题的高度

	// Dialog
	Dialog refreshDialog;
	Dialog cardDialog;

	/**
	 * 变量
	 */
	private VelocityTracker velocityTracker;
	/**
	 * Distance from the touch point to the content top at down, so the content keeps the same
	 * offset under the finger while it is dragged.
	 */
	private int touchOffsetY = 0; // 触摸偏移量
	/**
	 * Top limit for the content layout: the title height, plus the apply strip's height while that
	 * strip is visible. 0 means not yet measured.
	 */
	private int minY = 0; // 局部位移的最小Y轴方向坐标
	private float touchDownY; // 按下时的Y轴坐标
	private boolean contentTouched; // 按下的是内容区域（只有这时移动才拖动内容）
	private int screenWidth = 0; // 屏幕宽度
	private int screenHeight = 0; // 屏幕高度
	/**
	 * 0 means re-measure on the next touch down; onResume clears it when the login status changes.
	 */
	private int contentHeight = 0; // 数据总高度
	private int handlerHeight = 0; // 登陆或申请布局高度
	private int selectCardHeight = 0; // 选择卡号布局或者选择卡号后下面的添加金通卡的布局的高度

	/**
	 * 异步请求回调监听
	 */
	private Response.Listener<String> successListener = new IncomeRateSuccessListener(this);
	public Response.ErrorListener errorListener = new IncomeRateErrorListener(this);
	private Response.Listener<String> cardSuccessListener = new BalanceSuccessListener(this);
	private Response.ErrorListener cardErrorListener = new BalanceErrorListener(this);

	/**
	 * 获取七日年化收益率和万份收益
	 */
	public final void fetchSevenDayRate() {
		Log.i(logTag, "登录前  获取七日年化收益率  万份收益");
		
		// loading
		refreshDialog = CommonUtils.createLoadingDialog(this);
		
		Log.i(logTag, "RequestConstant.GET_DATA_1_URL=" + ServiceUrls.beforeLoginUrl);
		
		StringRequest request = new StringRequest(Request.Method.POST, ServiceUrls.beforeLoginUrl, successListener, errorListener);
		// 10 s timeout with no retries: a single failed attempt goes straight to the error
		// listener.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		
		// 将请求添加到队列中
		requestQueue.add(request);
		
		// 显示loading
		refreshDialog.show();

	}

	/**
	 * 查询卡中余额
	 * 
	 * @param cardNo
	 */
	private void loadCardBalance(String cardNo) {

		// 卡号处理，只显示后4位
		int length = cardNo.length();
		// Masks all but the last four characters, e.g. 6222001234 becomes ******1234; a number of
		// four or fewer characters gives an empty string.
		StringBuffer codeBuffer = new StringBuffer();
		if (length > 4) {
			for (int i = 0; i < length - 4; i++) {
				codeBuffer.append("*");
			}
			codeBuffer.append(cardNo.substring(length - 4));
		}
		cardCodeText.setText(codeBuffer.toString());

		// 系统数据为空时，直接退出
		if (GlobalState.currentUser == null || GlobalState.currentUser.getPaperCode() == null) {
			// The masked number stays shown after this return, but no dialog or request is
			// started.
			return;
		}

		// The card number goes to CardBalanceRequest together with this activity; the reply goes
		// to the balance success or error listener.
		StringRequest request = new CardBalanceRequest(TianjintongActivity.this, ServiceUrls.incomeUrl, cardSuccessListener, cardErrorListener, cardNo);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// loading 对话框,并显示
		cardDialog = CommonUtils.createLoadingDialog(TianjintongActivity.this);
		cardDialog.show();

		// 将请求添加到队列中
		requestQueue.add(request);

	}

	/**
	 * 没有数据返回时的显示
	 */
	private void setNoDataTexts() {

		cardCodeText.setText("暂无数据");// 卡号显示
		zrsyText.setText("暂无数据"); // 昨日收益或账户余额显示
		zzyeText.setText("暂无数据"); // 中转余额显示
		ljsyText.setText("暂无数据"); // 累计收益显示

	}

	/**
	 * 刷新结束，恢复刷新文字及刷新标识
	 */
	static void finishRefresh(TianjintongActivity activity) {
		// Takes the activity as an argument, so code outside the activity can restore the refresh
		// label and set refreshReady back to true.
		activity.refreshText.setText("刷新");
		activity.refreshReady = true;
	}

	/**
	 * 显示于卡有关的余额
	 */
	public final void showAccountBalance(String cardBalanceValue) {

		// 设置标签名
		zrsyLabel.setText("账户余额");

		// 金通卡界面上展示的卡余额ID为：zrsy_text
		personDataLayout.setVisibility(View.GONE);

		// 赋值
		if (cardBalanceValue.equals("")) {
			// Callers pass an empty value to reset the view, and that shows the placeholder text
			// instead.
			zrsyText.setText("暂无数据");
		} else {
			zrsyText.setText(cardBalanceValue);
		}

	}

	/**
	 * 显示昨日收益、中专余额、累计收益
	 */
	public final void showYesterdayIncome(String yesterdayIncome, String zzye,
			String ljsy) {

		// 设置标签名
		zrsyLabel.setText("昨日理财收益");

		// 金通卡界面上展示的卡余额ID为昨日收益：zrsy_text
		personDataLayout.setVisibility(View.VISIBLE);

		// 赋值
		if (yesterdayIncome.equals("")) {
			// Each of the three values falls back to the placeholder on its own when it is empty.
			zrsyText.setText("暂无数据");
		} else {
			zrsyText.setText(yesterdayIncome);
		}
		if (zzye.equals("")) {
			zzyeText.setText("暂无数据");
		} else {
			zzyeText.setText(zzye);
		}
		if (ljsy.equals("")) {
			ljsyText.setText("暂无数据");
		} else {
			ljsyText.setText(ljsy);
		}
	}

	/**
	 * 控件触摸pressed事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int downY;
		// 子控件（logo、年化利率）也收到触摸事件；手指移动超过touchSlop后抬起时取消其点击；
		// 子控件接下的按下返回true，外层TabHost才会把之后的事件交给本界面
		int action = ev.getAction();
		// Example: with a touchSlop of 8 px, a finger that goes down at y=300 and up at y=320 has
		// moved 20 px, so the children receive a cancel instead of an up.
		if (action == MotionEvent.ACTION_DOWN) {
			touchDownY = ev.getY();
		} else if (action == MotionEvent.ACTION_UP && Math.abs(ev.getY() - touchDownY) > ViewConfiguration.get(this).getScaledTouchSlop()) {
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		boolean childTook = super.dispatchTouchEvent(ev);
		// The real action must be restored, because the switch below needs to see a true up to
		// snap back or start a refresh.
		ev.setAction(action);
		switch (ev.getAction()) {

		// 手指按下屏幕事件
		case MotionEvent.ACTION_DOWN:

			// 申请进度的View的高和位置
			handlerHeight = handlerLayout.getHeight();
			handlerY = (int) handlerLayout.getY();

			// 选择卡号的View的高和位置
			selectCardTop = (int) selectCardLayout.getY();
			selectCardHeight = selectCardLayout.getHeight();

			downY = (int) ev.getY();
			int downX = (int) ev.getX();
			contentTouched = false;

			titleHeight = titleLayout.getHeight();
			// titleHeight is added so that the card row's top can be compared with the touch Y
			// used below.
			selectCardTop = selectCardTop + titleHeight;

			// Content height is measured once and cached until onResume clears it.
			if (contentHeight == 0) {
				contentHeight = tjtDataLayout.getHeight(); // 获取内容的高
			}

			// Example: a 100 px title with a visible 150 px apply strip gives minY 250; once
			// logged in, the strip is hidden and minY is 100.
			if (minY == 0) {
				if (handlerLayout.getVisibility() != View.VISIBLE) {
					minY = titleHeight;
				}

				// 否则加上申请登陆区布局的高度
				else {
					minY = titleHeight + handlerHeight;
				}
			}

			// 触摸内容区域（选择卡号区域除外）时准备拖动
			if (!(downY < tjtDataLayout.getY())
					&& (downY <= selectCardTop || downY >= selectCardTop
							+ selectCardHeight)) {

				touchOffsetY = (int) (downY - tjtDataLayout.getY()); // 触摸点距离tjtDataLayout顶部的距离
				// ACTION_MOVE drags the content only while this flag is set. The card row band is
				// left out, so a touch there can open the card list.
				contentTouched = true;

				// The tracker is reused across gestures and cleared, not obtained again.
				if (velocityTracker == null) { // 创建计算速度类

					velocityTracker = VelocityTracker.obtain();
				} else {
					velocityTracker.clear();
				}
				velocityTracker.addMovement(ev); // 添加用户的触摸事件到速度对象中

				// A content touch stops here and ends at return true, so the tap checks below are
				// skipped.
				break;
			}

			// Returning false here, in the login branch and after opening the card list reports
			// the down as unhandled, after the new screen has already been started.
			if (handlerLayout.getVisibility() == View.VISIBLE && downY > titleHeight && downY < titleHeight
					+ handlerHeight) {// 触摸的是申请布局（登录后隐藏，其高度不再更新）
				Log.i(logTag, "" + downY + "_申请添金通卡");
				this.toRequestTJT();
				return false;
			}

			if (downY < titleHeight && downX > loginButtonX) { // 触摸登陆
				Log.i(logTag, "" + downY + "_登录");
				// When logged in, a tap here does nothing but still returns false.
				if (GlobalState.loginStatus == 0) {
					this.userLogin();
				}
				return false;
			}

			if (downY > selectCardTop
					&& downY < selectCardTop + selectCardHeight) { // 触摸选择卡号区域
				Log.i(logTag, "" + downY + "_选择卡号");
				// With no user or an empty card list, the row falls through to return childTook,
				// and the card screen does not open.
				if (GlobalState.currentUser != null && GlobalState.currentUser.getCardList() != null
						&& GlobalState.currentUser.getCardList().size() != 0) {
					Log.i(logTag, "SystemData.logininfo.getCardList() size="
							+ GlobalState.currentUser.getCardList().size());

					// 开启选择卡号的activity
					this.startActivityForResult(new Intent(this, CardListActivity.class), SELECT_CARD_CODE);
					return false;
				}
			}

			// Outside the handled areas, the result of the children's own dispatch is reported
			// upward.
			return childTook;

		// 手指抬起屏幕事件
		case MotionEvent.ACTION_UP:
			Log.i(logTag, "activity dispatchTouchEvent up");
			// Between minY and a quarter of the screen, the content just springs back; beyond a
			// quarter minus 20 px, a refresh starts. Example: on a 1280 px screen, a release with
			// the content top at 330 fails 330 < 320, passes 330 > 300, and refreshes.
			if (tjtDataLayout.getY() < (screenHeight / 4)
					&& tjtDataLayout.getY() >= minY) {

			} else if (tjtDataLayout.getY() > (screenHeight / 4) - 20) { // 刷新
				refreshText.setText("正在刷新...");

				// 获取天津通相关数据
				if (GlobalState.loginStatus == 0) {
					fetchSevenDayRate();
				} else if (GlobalState.loginStatus == 1) {
					// 重置数据
					this.showAccountBalance("");
					this.setNoDataTexts();
					// 获取卡中余额
					this.loadCardBalance(GlobalState.cardCode);
				}

			}
			// In every branch, the content snaps back to minY with its cached height.
			tjtDataLayout.layout(0, minY, screenWidth, minY + contentHeight);
			break;

		// 手指在屏幕中滑动时事件
		case MotionEvent.ACTION_MOVE:
			// The tracker exists only after a content touch down, hence the null check.
			if (velocityTracker != null) {
				velocityTracker.addMovement(ev); // 获取手指移动速度
				velocityTracker.computeCurrentVelocity(1000);
			}
			boolean atOrBelowTop = tjtDataLayout.getY() >= minY;
			// Dragging works only while the content top lies between minY and a quarter of the
			// screen height. Once the top passes either bound, later moves stop moving it until
			// the up resets it.
			boolean inPullRange = atOrBelowTop && tjtDataLayout.getY() <= screenHeight / 4;
			Log.i(viewTag, "b=" + inPullRange + ",a=" + atOrBelowTop);

			if (inPullRange && contentTouched) {

				// touchOffsetY在MotionEvent.ACTION_DOWN中赋值
				tjtDataLayout.layout(0,
						(int) (ev.getY() - touchOffsetY),
						screenWidth,
						(int) (ev.getY() - touchOffsetY) + contentHeight);
			}
			break;

		default:
			break;
		}

		// Content-area downs and every other action end here as handled.
		return true;
	}

	
	/**
	 * 功能： 结束Activity后返回的事件的处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		switch (requestCode) {

		// 单选列表选择卡号
		case SELECT_CARD_CODE:

			// Result code 1 comes from the card list item listener together with the cardBean
			// extra; any other code, such as a back press, leaves the screen unchanged.
			if (resultCode == 1) { // 返回选中的卡号信息

				// 获取卡号
				SelectItem selectedCardBean = (SelectItem) intent.getSerializableExtra("cardBean");

				// If the user logged out in the meantime, the selection is dropped and the
				// logged-out layout is shown.
				if (GlobalState.loginStatus == 0) {
					// 隐藏选择卡号布局
					handlerLayout.setVisibility(View.VISIBLE);
					selectCardLayout.setVisibility(View.GONE);
					dataLayout.setVisibility(View.GONE);

					// 显示登陆按钮
					loginButton.setVisibility(View.VISIBLE);
				} else if (GlobalState.loginStatus == 1) {

					// 重置数据
					this.showAccountBalance("");
					this.setNoDataTexts();

					// 隐藏登陆布局
					handlerLayout.setVisibility(View.GONE);
					selectCardLayout.setVisibility(View.VISIBLE);
					dataLayout.setVisibility(View.VISIBLE);

					// 隐藏登陆按钮
					loginButton.setVisibility(View.GONE);

					// 获取所选卡的余额
					this.loadCardBalance(selectedCardBean.getName());
				}
			}

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tianjintong_layout);
		refreshText = (TextView) this.findViewById(R.id.refresh_text);

		windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		// screenHeight / 4 sets the pull-to-refresh threshold, and screenWidth sets the width used
		// when laying out the content.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		preferences = this.getSharedPreferences("preference", Context.MODE_PRIVATE);
		editor = preferences.edit();

		logoView = (ImageView) this.findViewById(R.id.logo);
		logoView.setOnClickListener(new OpenUpdateUrlListener(this));

		// 获取标题栏
		titleLayout = (RelativeLayout) this.findViewById(R.id.title_rl);


		mainActivity = GlobalState.mainActivity;

		// 账户余额布局
		zhyeLayout = (RelativeLayout) this.findViewById(R.id.zhye_rl);

		// 累计收益布局
		ljsyLayout = (RelativeLayout) this.findViewById(R.id.ljsy_rl);

		// 选择卡号布局
		selectCardLayout = (RelativeLayout) this.findViewById(R.id.select_card);

		// 显示于我有关的数据布局
		dataLayout = (LinearLayout) this.findViewById(R.id.data_ll);

		// 账户余额标签、昨日收益：zrsy
		zrsyLabel = (TextView) this.findViewById(R.id.zrsy);

		// 七日年化利率
		nhllText = (TextView) this.findViewById(R.id.nhll_text);
		nhllText.setOnClickListener(new ClearCacheClickListener(this));

		// 万份收益
		wfsyText = (TextView) this.findViewById(R.id.wfsy_text);

		// 当前时间
		dateText = (TextView) this.findViewById(R.id.date_text);

		// 昨日收益或账户余额
		zrsyText = (TextView) this.findViewById(R.id.zrsy_text);

		// 中专余额
		zzyeText = (TextView) this.findViewById(R.id.zzye_text);

		// 累计收益
		ljsyText = (TextView) this.findViewById(R.id.ljsy_text);

		// 卡号文本框
		cardCodeText = (TextView) this.findViewById(R.id.cardcode_text);

		// 元
		yuanText = (TextView) this.findViewById(R.id.yuan);

		// 显示当前日期
		calendar = Calendar.getInstance();
		dateText.setText(CommonUtils.formatTimestamp(
				calendar.getTimeInMillis(), "yyyy-MM-dd"));

		// 获取请求队列
		requestQueue = Volley.newRequestQueue(this);

		// 登陆按钮
		loginButton = (ImageView) this.findViewById(R.id.login_but);
		loginButton.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollPositionListener(this));

		handlerLayout = (RelativeLayout) this.findViewById(R.id.handler_rl);

		// 昨日收益布局
		zrsyLayout = (RelativeLayout) this.findViewById(R.id.zrsy_rl);

		// 有关个人的数据布局
		personDataLayout = (RelativeLayout) this
				.findViewById(R.id.person_data_rl);

		// 获取当前的登录状态
		loginState = GlobalState.loginStatus;
		// This first status switch only sets visibility; the second switch below repeats it and
		// also starts the data request.
		if (loginState == 0) {

			// 显示登陆布局
			handlerLayout.setVisibility(View.VISIBLE);
			selectCardLayout.setVisibility(View.GONE);
			dataLayout.setVisibility(View.GONE);

			// 显示登陆按钮
			loginButton.setVisibility(View.VISIBLE);
		} else if (loginState == 1) {

			// 隐藏登陆布局
			handlerLayout.setVisibility(View.GONE);
			selectCardLayout.setVisibility(View.VISIBLE);

			dataLayout.setVisibility(View.VISIBLE);

			// 隐藏登陆按钮
			loginButton.setVisibility(View.GONE);

		}

		// 获取内容布局
		tjtDataLayout = (LinearLayout) this.findViewById(R.id.tjt_data_ll);

		// 获取刷新布局
		refreshLayout = (RelativeLayout) this.findViewById(R.id.refresh_rl);

		// loginState and lastLoginState now both match the current status, so the onResume right
		// after creation does not repeat the request below.
		lastLoginState = GlobalState.loginStatus;

		// 请求数据
		if (GlobalState.loginStatus == 0) {

			// 显示登陆布局
			handlerLayout.setVisibility(View.VISIBLE);
			selectCardLayout.setVisibility(View.GONE);
			dataLayout.setVisibility(View.GONE);

			// 显示登陆按钮
			loginButton.setVisibility(View.VISIBLE);

			// 获取七日年化收益率、万份收益
			this.fetchSevenDayRate();

		} else if (GlobalState.loginStatus == 1) {

			// 重置数据
			this.showAccountBalance("");
			this.setNoDataTexts();

			// 隐藏登陆布局
			handlerLayout.setVisibility(View.GONE);
			selectCardLayout.setVisibility(View.VISIBLE);
			dataLayout.setVisibility(View.VISIBLE);

			// 隐藏登陆按钮
			loginButton.setVisibility(View.GONE);

			Log.i(logTag, "TianjintongActivity SystemData.cardCode="+GlobalState.cardCode);
			
			this.loadCardBalance(GlobalState.cardCode);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 取消请求队列中和当前Activity有关的请求
		if (requestQueue != null) {
			// cancelAll with this activity cancels queued requests whose tag equals it.
			requestQueue.cancelAll(this);
		}

	}

	/**
	 * 连续2次点击时退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;

		Log.i(logTag, "keyCode=" + keyCode);
		Log.i(logTag, "event.getAction()=" + event.getAction());
		Log.i(logTag, "menu key=" + KeyEvent.KEYCODE_MENU); // menu
															// key=82

		switch (keyCode) {

		// Example: a back press at 1000 ms shows the toast. Another at 4500 ms is within 5000 ms
		// and calls mainActivity.exit; if it comes at 7000 ms instead, it becomes the new first
		// press.
		case KeyEvent.KEYCODE_BACK: // 5秒内连续两次返回键退出

			// 未设置第一次时间
			if (firstBackTime == 0) {
				CommonUtils.showToast(TianjintongActivity.this, "再点击一次退出");
				firstBackTime = Calendar.getInstance().getTimeInMillis();
			} else {
				secondBackTime = Calendar.getInstance().getTimeInMillis();

				if (secondBackTime - firstBackTime <= 5000) {

					mainActivity.exit();
					firstBackTime = 0L;
					secondBackTime = 0L;// 重置第二次时间
				} else { // 已经超过5000ms
					CommonUtils.showToast(TianjintongActivity.this, "再点击一次退出");
					firstBackTime = Calendar.getInstance().getTimeInMillis();
					secondBackTime = 0L;// 重置第二次时间
				}

			}

			break;
		// The menu key is swallowed: result stays true and nothing happens.
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			// 其他建直接返回系统处理
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	// 登录状态变化时更新界面
	@Override
	protected void onResume() {
		super.onResume();
		
		// Only a change from the last recorded status triggers a relayout.
		if(GlobalState.loginStatus != loginState)
		{
			
			loginState = GlobalState.loginStatus;
			contentHeight = 0; // 内容高度和最小Y轴坐标在下次触摸时重新计算
			minY = 0;
			if (GlobalState.loginStatus == 0) {

				// 显示登陆布局
				handlerLayout.setVisibility(View.VISIBLE);
				selectCardLayout.setVisibility(View.GONE);
				dataLayout.setVisibility(View.GONE);

				// 显示登陆按钮
				loginButton.setVisibility(View.VISIBLE);
				lastLoginState = GlobalState.loginStatus;

			} else if(GlobalState.loginStatus == 1) {

				// 隐藏登陆布局
				handlerLayout.setVisibility(View.GONE);
				selectCardLayout.setVisibility(View.VISIBLE);

				dataLayout.setVisibility(View.VISIBLE);

				// 隐藏登陆按钮
				loginButton.setVisibility(View.GONE);
				
				// A move to logged in resets the shown values and loads the balance of
				// GlobalState.cardCode.
				if (lastLoginState != GlobalState.loginStatus) {
					// 重置数据
					this.showAccountBalance("");
					this.setNoDataTexts();

					this.loadCardBalance(GlobalState.cardCode);
					lastLoginState = GlobalState.loginStatus;

				}
			}
		}
		
	}

	/**
	 * 跳转到申请添金通卡页面
	 */
	public void toRequestTJT() {

		Intent intent = new Intent(this, RequestTJTCardActivity.class);
		this.startActivity(intent);
	}

	/**
	 * to登录页面
	 */
	public void userLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		this.startActivity(intent);
	}

}
