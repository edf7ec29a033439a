/*
 * Shows a fixed block of introductory text on a screen whose back control closes it, and reports
 * the screen's pause and resume to Umeng analytics.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends Activity {
	private ImageView backButton ;
	private TextView aboutText;
	/**
	 * Leading spaces indent each paragraph and "\n\r" separates the three paragraphs; the text is
	 * set verbatim in onCreate, with no string resource or localisation.
	 */
	private String aboutContent = "      美伽汇平台由星桥科技集团倾力打造，美伽汇手机客户端为美伽汇平台官方推出的手机客户端。\n\r" +
			"      您可以通过美伽汇手机客户端在线申请添金通卡。" +
			"申请成功后，城市卡用户凭手机获得的申请码、本人有效身份证件及城市卡至远帆金融网点办理添金通卡。" +
			"非城市卡用户凭手机获得的申请码、本人有效身份证件至远帆金融网点办理添金通卡。\n\r" +
			"      办理成功后您可以通过美伽汇手机客户端，随时查询卡内资金及收益，还可查询美伽汇签约商户折扣优惠等信息。";
	
	/**
	 * Takes a View so it can serve as a click handler; it only finishes the activity, which
	 * returns to the previous screen.
	 */
	public void back(View view) {
		finish();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.about_layout);
        
        backButton = (ImageView) findViewById(R.id.back_but);
        
        aboutText = (TextView) findViewById(R.id.about_text);
        aboutText.setText(aboutContent);
       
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
