/*
 * Runs the splash screen: it applies a saved server URL, makes a push-library call when
 * notify_status is on, shows a saved Base64 background image or a default one, and decides whether
 * to log in automatically. Saved credentials older than 30 days are wiped. Otherwise, if a
 * username and password are stored, a LoginRequest2 is sent whose reply goes to
 * LoginSuccessListener2 or LoginErrorListener2. Every other path calls startDelayedEntry, which
 * runs OpenMainRunnable three seconds later, and the back key is swallowed while the screen shows.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meijiahui.R;
import com.dortafen.api.ApiConfig;
import com.dortafen.api.LoginUrls;
import com.dortafen.service.DownloadPicService;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

public class WelcomeActivity extends Activity {

	private WindowManager windowManager;
	private Display display;
	private float screenWidth;
	private float screenHeight;
	private ImageView welcomeImage;
	private RelativeLayout bgLayout;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * 组件
	 */
	private RequestQueue requestQueue;

	private final String logTag = "dortafen";

	/**
	 * 异步请求回调监听
	 */
	private Response.Listener<String> successListener = new LoginSuccessListener2(this);
	private Response.ErrorListener errorListener = new LoginErrorListener2(this);
	
	/**
	 * 启动主界面
	 */
	public final void startDelayedEntry() {
		// The Handler binds to the main looper because onCreate runs on that thread, so the
		// runnable executes on the UI thread after 3000 ms.
		new Handler().postDelayed(new OpenMainRunnable(this), 3000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.welcome_layout);

		// 初始化配置信息读取器
		preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
		editor = preferences.edit();
		// 服务器地址（UpdateUrlActivity 保存的 url）
		ApiConfig.setBaseUrl(preferences.getString("url", ApiConfig.baseUrl));

		// Notifications count as on when notify_status has never been saved.
		if (preferences.getBoolean("notify_status", true)) {
			Log.i("TPush", "注册通知");
			com.tencent.android.tpush.h.a(getApplicationContext(),
					"test");
		}

		// 请求队列
		requestQueue = Volley.newRequestQueue(WelcomeActivity.this);
		
		// 获取窗口管理器和屏幕信息
		windowManager = (WindowManager) this.getSystemService(android.content.Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		// 实例化控件
		bgLayout = (RelativeLayout) this.findViewById(R.id.bg_rl);
		welcomeImage = (ImageView) this.findViewById(R.id.welcome_img);

		// 获取图片数据，图片名
		String bitmapStr = preferences.getString("img_data", "");
		String imgName = preferences.getString("img_name", "");

		Bitmap bitmap = null;

		Log.i(logTag, "imageurl=" + bitmapStr);
		Log.i(logTag, "imagename=" + imgName);

		// 下载图片到本地
		Intent intent = new Intent(WelcomeActivity.this, DownloadPicService.class);
		intent.putExtra("imageName", imgName);
		// The service starts on every launch, before the saved image is checked; it receives the
		// stored name, which is empty on first run.
		startService(intent);

		// 尚未保存图片时，显示默认图片作为背景
		if (bitmapStr.equals("") || imgName.equals("")) {
			welcomeImage.setVisibility(View.VISIBLE);
			bgLayout.setBackgroundResource(R.drawable.index_bg);

		} else { // 使用保存的图片作为背景

			welcomeImage.setVisibility(View.GONE);
			try {
				bitmapStr.getBytes("gbk");
				bitmap = CommonUtils.decodeBase64Bitmap(bitmapStr);
				Log.i(logTag, "保存的图片 bitmap=" + bitmap);
				bgLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			// 解码失败时使用默认背景
			if (bitmap == null) {
				bgLayout.setBackgroundResource(R.drawable.index_bg);
			}

		}

		// 获取上次登录时间
		Long lastLoginTime = preferences.getLong("logintime", 0);

		// 未保存上次登陆时间时，直接进入主页面

		if (lastLoginTime == 0) {
			startDelayedEntry();
			return;
		}

		// 获取当前时间
		Long now = Calendar.getInstance().getTimeInMillis();

		Long sinceLastLogin = now - lastLoginTime;

		// 上次登录时间大于30天
		if (sinceLastLogin >= 30 * DateUtils.DAY_IN_MILLIS) {

			// 清空所有的记录
			editor.putString("username", "");
			editor.putString("password", "");
			editor.putLong("logintime", 0);
			editor.commit();

			startDelayedEntry();
		} else { // 小于30天，进行登录操作

			String userNo = preferences.getString("username", "");
			String userPass = preferences.getString("password", "");
			if (userNo.equals("") || userPass.equals("")) {
				startDelayedEntry();
				return;
			}
			// 用户登录
			StringRequest request = new LoginRequest2(WelcomeActivity.this, LoginUrls.loginUrl, successListener, errorListener, userNo, userPass);
			// 5 s timeout with no retries. No delayed entry is scheduled on this path, so moving
			// on is left to the login listeners.
			request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			// 将请求添加到队列中
			requestQueue.add(request);

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics calls in onPause and onResume are paired so the library can measure the
		// time spent on this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 点击返回键无效
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: // 不做任何响应

			break;

		default:
			// 其他按键直接返回系统处理
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

}
