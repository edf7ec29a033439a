/*
 * Displays one message passed in the launching Intent: its title, content and time go into text
 * views, and its image, when the path is a web address, is loaded into an ImageView through
 * FinalBitmap. Nothing is filled in if the Intent lacks the message.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.CommentInfo;
import net.tsz.afinal.FinalBitmap;
import com.umeng.analytics.MobclickAgent;

public class MessageDetailActivity extends Activity {
	private TextView titleView;
	private TextView contentView;
	private TextView timeView;
	private ImageView backButton;
	private ImageView messageImageView;
	
	private FinalBitmap imageLoader;
	
	/**
	 * Has the public void (View) signature an android:onClick layout handler needs; it closes the
	 * screen.
	 */
	public void back(View v) {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_layout);
		// The loader is created before the views are filled because the image display below uses
		// it.
		imageLoader = FinalBitmap.create(this);
		
		titleView = (TextView) findViewById(R.id.message_title);
		contentView = (TextView) findViewById(R.id.message_text);
		timeView = (TextView) findViewById(R.id.message_time);
		backButton = (ImageView) findViewById(R.id.back_but);
		messageImageView = (ImageView) findViewById(R.id.message_img);
		
		if (getIntent() != null) {
			// The Intent carries a CommentInfo under "messageBean".
			CommentInfo msg = (CommentInfo) getIntent().getSerializableExtra("messageBean");
			// A missing extra leaves every view with its layout defaults.
			if (msg != null) {
				titleView.setText(msg.getTitle());
				contentView.setText(msg.getContent());
				timeView.setText(msg.getTime());
				Log.i("dortafen", "msg.getImagePath() =" + msg.getImagePath());
				// The image is shown only when the image path contains "http"; otherwise the view
				// is GONE so it takes no layout space.
				if (msg.getImagePath() != null && !msg.getImagePath().equals("") && msg.getImagePath().indexOf("http") != -1){
					messageImageView.setVisibility(View.VISIBLE);
					imageLoader.display(messageImageView, msg.getImagePath());
				}else{
					messageImageView.setVisibility(View.GONE);
				}
			}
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
	}
}
