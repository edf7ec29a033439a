/*
 * Shows one shop's details, taken from a ShopInfo passed as the "cooperation" intent extra. Its
 * image loads through FinalBitmap, its name, phone, address and discount appear as text, and its
 * HTML description goes into a WebView. Tapping the address goes to a map listener built with this
 * activity. On every resume the login button and its surrounding layout are shown or hidden
 * according to GlobalState.loginStatus, and userLogin opens LoginActivity, so returning from it
 * refreshes them.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;
import com.dortafen.model.ShopInfo;
import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.FinalBitmap;

public class CooperationDetailsActivity extends Activity {
	private ImageView backButton ;
	private ImageView loginButton ;
	private ImageView companyImage ;
	private RelativeLayout handlerLayout ;
	
	private TextView companyName ;
	private TextView phoneText ;
	private TextView addressText ;
	private TextView discountInfoText ;
	private WebView companyInfoWebView;
	private FinalBitmap imageLoader;
	ShopInfo cooperation ;
	private View.OnClickListener addressClickListener = new MapClickListener(this);
	public void back(View view) {
		finish();
	}
	
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.cooperation_details_layout);
        
        imageLoader = FinalBitmap.create(this);
        // The same drawable serves as the placeholder while loading and after a failed load.
        imageLoader.configLoadfailImage(R.drawable.im_youhuishenghu1_2);
        imageLoader.configLoadingImage(R.drawable.im_youhuishenghu1_2);
        if(getIntent() != null) {
        	cooperation =(ShopInfo) getIntent().getSerializableExtra("cooperation");
        }
        handlerLayout = (RelativeLayout) findViewById(R.id.handler_rl);
        backButton = (ImageView) findViewById(R.id.back_but);
        loginButton = (ImageView) findViewById(R.id.login_but);
        companyImage = (ImageView) findViewById(R.id.company_img);
        companyName = (TextView) findViewById(R.id.company_name);
        phoneText = (TextView) findViewById(R.id.phone_text);
        addressText = (TextView) findViewById(R.id.address_text);
        addressText.setOnClickListener(addressClickListener);
        discountInfoText = (TextView) findViewById(R.id.discount_info_text);
        companyInfoWebView = (WebView) findViewById(R.id.company_info_webview);
        // SINGLE_COLUMN reflows the description's content to fit the view's width.
        companyInfoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Without the extra every view keeps its layout default and the WebView stays empty.
        if(cooperation != null) {
        	imageLoader.display(companyImage, cooperation.getImageUrl());
        	companyName.setText(cooperation.getName());
        	phoneText.setText(cooperation.getPhone());
        	addressText.setText(cooperation.getAddress());
        	discountInfoText.setText(cooperation.getDiscount());
        	// getDescription must return non-null here, since replace is called on the result
        	// directly.
        	String infoString = cooperation.getDescription();
        	Log.i("dortafen","替换前="+infoString);
        	// Every occurrence of the placeholder prefix is swapped for the shop's context path:
        	// with context path P, "{ContextPath}preview/mjh3/a.jpg" becomes P followed by
        	// "a.jpg".
        	infoString = infoString.replace("{ContextPath}preview/mjh3/",cooperation.getContextPath());
        	Log.i("dortafen","替换后="+infoString);
        	StringBuffer buffer = new StringBuffer();
        	buffer.append("<html><head></head><body>").append(infoString).append("</body></html>");
        	
        	// With a null base URL, relative links in the page have nothing to resolve against.
        	companyInfoWebView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);
        }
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
		
		// Values other than 1 and 0 leave both views as they were.
		if(GlobalState.loginStatus == 1) {
			loginButton.setVisibility(View.GONE);
			handlerLayout.setVisibility(View.GONE);
		}else if(GlobalState.loginStatus == 0){
			 loginButton.setVisibility(View.VISIBLE);
			 handlerLayout.setVisibility(View.VISIBLE);
		} 
	}
	/**
	 * 登录
	 */	
	public void userLogin(View view) {
		// This activity is not finished, so Back from login returns here and onResume re-applies
		// the visibility.
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}
}
