/*
 * Shows the logged-in user's real name, ID paper code and phone number from
 * GlobalState.currentUser, masking the middle of the last two. It reads currentUser without a null
 * check, so it must be set before this screen opens. A field that is null, empty or the text
 * "null" leaves its view unchanged.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;
import com.umeng.analytics.MobclickAgent;

public class MyDataActivity extends Activity {
	private TextView realNameView;
	private TextView usernameView;
	private TextView papercardView;
	private TextView phoneView;
	
	public void back(View v) {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mydata_layout);
		
		realNameView = (TextView) findViewById(R.id.username_text);
		usernameView = (TextView) findViewById(R.id.username_text_1);
		papercardView = (TextView) findViewById(R.id.papercard_text);
		phoneView = (TextView) findViewById(R.id.phone_text);
		
		if (GlobalState.currentUser.getRealName() != null && !GlobalState.currentUser.getRealName().equals("") && !GlobalState.currentUser.getRealName().equals("null")) {
			Log.i("dortafen", "SystemData.logininfo.getReal_name()=" + GlobalState.currentUser.getRealName());
			realNameView.setText(GlobalState.currentUser.getRealName());
			usernameView.setText(GlobalState.currentUser.getRealName());
		}

		if (GlobalState.currentUser.getPaperCode() != null && !GlobalState.currentUser.getPaperCode().equals("") && !GlobalState.currentUser.getPaperCode().equals("null")) {
			String paper = GlobalState.currentUser.getPaperCode();
			int len = paper.length();
			StringBuffer paperbf = new StringBuffer();
			// Keeps the first 2 and last 1 characters with len - 7 stars between, so an
			// 18-character code becomes 2 + 11 + 1 = 14 characters. A code of 7 or fewer
			// characters leaves the buffer empty and the view is set to an empty string.
			if (len > 7){
				paperbf.append(paper.substring(0, 2));
				int star = len - 7; 
				for (int i=0;i<star;i++){
					paperbf.append("*");
				}
				paperbf.append(paper.substring(len-1));
			}			
			papercardView.setText(paperbf.toString());
		}

		if (GlobalState.currentUser.getPhone() != null && !GlobalState.currentUser.getPhone().equals("") && !GlobalState.currentUser.getPhone().equals("null")) {
			String phone = GlobalState.currentUser.getPhone();
			int len = phone.length();
			StringBuffer phonebf = new StringBuffer();
			// Keeps the first 3 and last 4 characters with len - 7 stars between, so an 11-digit
			// number shows 3 + 4 + 4 = 11 characters; 7 or fewer characters give an empty string.
			if (len > 7){
				phonebf.append(phone.substring(0, 3));
				
				int star = len - 7; 
				for (int i=0;i<star;i++){
					phonebf.append("*");
				}
				phonebf.append(phone.substring(len-4));
			}
			phoneView.setText(phonebf.toString());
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
