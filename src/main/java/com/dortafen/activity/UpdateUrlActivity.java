/*
 * Shows a screen with a URL text field and a confirm button, whose click goes to
 * SaveUpdateUrlListener with this activity. It opens the same private preferences file, named
 * preference, that WelcomeActivity reads its url key from at startup.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.meijiahui.R;

public class UpdateUrlActivity extends Activity {
	
	EditText urlEditText;
	private Button confirmButton;
	private SharedPreferences preferences;
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_url_layout);
		preferences = this.getSharedPreferences("preference", MODE_PRIVATE);
		editor = preferences.edit();
		
		urlEditText = (EditText) this.findViewById(R.id.url_edit);
		confirmButton = (Button) this.findViewById(R.id.button);
		confirmButton.setOnClickListener(new SaveUpdateUrlListener(this));
	}

}
