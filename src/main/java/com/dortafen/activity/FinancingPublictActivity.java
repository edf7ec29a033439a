/*
 * Shows two advertisement images sized to the screen width and a details block filled from a
 * network response. onResume queues a details request whose success and error listeners are
 * separate classes holding this activity, and updates the login button from
 * GlobalState.loginStatus. requestAdImages posts to the ad image URL through this activity's queue
 * and its ad listeners. The image URL and link fields start empty, and each open-link method acts
 * only once its image URL is non-empty. The remaining methods that take a View start other screens
 * or open a fixed web page.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.api.ServiceUrls;
import com.dortafen.state.GlobalState;

import net.tsz.afinal.FinalBitmap;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class FinancingPublictActivity extends Activity {
	
	final Context context = this;
	
	// request queue
	RequestQueue requestQueue;
	
	// top control
	private RelativeLayout publishLayout;
	ImageView publishLogo;
	TextView publishNameText;
	TextView profitText;
	TextView minInvestText;
	TextView monthsText;
	
	// buttons;
	private ImageView loginButton;
	private ImageView partakeButton;
	
	private Map imageParams;
	
	FinalBitmap imageLoader;
	
	// big images
	ImageView upImage;
	ImageView bottomImage;
	
	private int screenWidth = 0;
	private int screenHeight = 0;
	private Display display;
	private WindowManager windowManager;
	
	private int bottomHeight;
	private int upHeight;
	
	String upImageUrl = "";
	String bottomImageUrl = "";
	String upImageLink = "";
	String bottomImageLink = "";
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financing_publict_layout);
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		// Heights follow from the width, so both images keep fixed aspect ratios (177:160 and
		// 37:64). Example: a width of 1080 gives 1080*177/160 = 1194 and 1080*37/64 = 624;
		// multiplying before the integer division keeps the truncation to under one pixel.
		bottomHeight = screenWidth * 177 / 160;
		upHeight = screenWidth * 37 / 64;
		
		publishNameText = (TextView) findViewById(R.id.publish_name);
		profitText = (TextView) findViewById(R.id.profit_text);
		minInvestText = (TextView) findViewById(R.id.investment_min_text);
		monthsText = (TextView) findViewById(R.id.months_text);
		
		requestQueue = Volley.newRequestQueue(this);
		imageLoader = FinalBitmap.create(this);
		
		// The same drawable is shown while an image loads and when it fails.
		imageLoader.configLoadfailImage(R.drawable.im_youhuishenghu_pic_1);
		imageLoader.configLoadingImage(R.drawable.im_youhuishenghu_pic_1);
		
		loginButton = (ImageView) findViewById(R.id.login_but);
		partakeButton = (ImageView) findViewById(R.id.partake_but);
		publishLayout = (RelativeLayout) findViewById(R.id.financing_publish);
		publishLogo = (ImageView) findViewById(R.id.financing_publish_logo);
		
		imageParams = new HashMap();
		imageParams.put("imgADLinkUrl", "");
		imageParams.put("ImgPath", "");
		
		bottomImage = (ImageView) findViewById(R.id.financing_bottom_img);
		// Both images take the full screen width and the derived heights, set before any image is
		// loaded into them.
		ViewGroup.LayoutParams layoutParams = bottomImage.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = bottomHeight;
		bottomImage.setLayoutParams(layoutParams);
		upImage = (ImageView) findViewById(R.id.financing_up_img);
		layoutParams = upImage.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = upHeight;
		upImage.setLayoutParams(layoutParams);
	}
	
	// requests the ad images
	static void requestAdImages(FinancingPublictActivity activity) {
		// Static, taking the activity, and relies on its requestQueue and ad listeners, so it can
		// only run after onCreate has created the queue.
		StringRequest request = new StringRequest(Request.Method.POST, ServiceUrls.moneyImageUrl, activity.adSuccessListener, activity.adErrorListener);
		activity.requestQueue.add(request);
	}
	
	Response.Listener<String> adSuccessListener = new AdPicResponseListener(this);
	
	Response.ErrorListener adErrorListener = new FinancingPublicErrorListener2(this);
	
	private Response.Listener<String> publicSuccessListener = new FinancingDetailResponseListener(this);
	private  Response.ErrorListener publicErrorListener = new FinancingPublicErrorListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// A new request is queued on every resume, so the details refresh each time the screen
		// comes back.
		FinancingPublicRequest request = new FinancingPublicRequest(this, ServiceUrls.manageMoneyUrl,
				publicSuccessListener, publicErrorListener);
		requestQueue.add(request);
		// Only the values 1 and 0 change the button; any other value leaves it as it was.
		if (GlobalState.loginStatus == 1) {
			loginButton.setVisibility(View.GONE);
		}
		else if (GlobalState.loginStatus == 0){
			loginButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * click item to open link
	 * @param view
	 */
	public void openBottomImgLink(View view) {
		// Opens the link only after an image URL has been set, and never when the link text
		// contains "blank"; in that case the tap does nothing.
		if (!bottomImageUrl.equals("") && !bottomImageLink.contains("blank")) {
			Uri uri = Uri.parse(bottomImageLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
	
	public void openUpImgLink(View view) {
		if (!upImageUrl.equals("") && !upImageLink.contains("blank")) {
			Uri uri = Uri.parse(upImageLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
	
	/**
	 * Opens the list screen; this activity stays on the back stack underneath it.
	 */
	public void toFinancingList(View view) {
		Intent intent = new Intent(context, FinancingListActivity.class);
		startActivity(intent);
	}
	
	public void toPartake(View view) {
		Uri uri = Uri.parse("http://www.partner.example/appdownload/");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	public void userLogin(View view) {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

}
