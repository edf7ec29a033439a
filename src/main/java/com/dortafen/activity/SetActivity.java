/*
 * Settings screen with a notification toggle stored in the "preference" SharedPreferences file and
 * an update icon refreshed from GlobalState on each resume. It also offers public View handlers
 * for going back, clearing the cache, opening About and checking for updates. Clearing the cache
 * removes every key in that preference file and deletes a cache directory on external storage.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.example.meijiahui.R;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SetActivity extends Activity {

	private RelativeLayout updateRow;
	private RelativeLayout cleanCacheRow;
	private RelativeLayout aboutRow;
	private ImageView backButton;
	private ImageView updateImage;
	private ToggleButton notifyToggle;
	private boolean notifyEnabled;
	
	private SharedPreferences preferences;

	SharedPreferences.Editor preferencesEditor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_layout);
		
		preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
		// One editor is created per activity and reused by cleanCache.
		preferencesEditor = preferences.edit();

		updateRow = (RelativeLayout)findViewById(R.id.update_rl);
		cleanCacheRow = (RelativeLayout)findViewById(R.id.cleancache_rl);
		aboutRow = (RelativeLayout)findViewById(R.id.about_rl);
		backButton = (ImageView)findViewById(R.id.back_but);
		updateImage = (ImageView)findViewById(R.id.update_img_1);

		notifyToggle = (ToggleButton)findViewById(R.id.toggle_button);
		// Defaults to true when the key is absent, for example on first launch or after cleanCache
		// has cleared the file.
		notifyEnabled = preferences.getBoolean("notify_status", true);
		notifyToggle.setChecked(notifyEnabled);
		notifyToggle.setOnCheckedChangeListener(new NotifySwitchListener(this));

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
		// Re-evaluated on every resume, so the icon reflects the flag when the user returns from
		// another screen.
		if(GlobalState.hasNewVersion){
			updateImage.setImageResource(R.drawable.im_mima_gengx_new);
		}else {
			updateImage.setImageResource(R.drawable.bt_qie_1);
		}
	}

	//返回点击事件
	public void back(View v){
		finish();
	}
	
	//清除偏好设置和缓存目录
	public void cleanCache(View v){
		// clear removes every key, notify_status included, and commit writes the change
		// synchronously before the files are touched.
		preferencesEditor.clear();
		preferencesEditor.commit();

		// External storage is touched only when it is mounted, and the directory is deleted only
		// if it exists.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String cacheDir = Environment.getExternalStorageDirectory() + "/meijihui_cache";
			File root = new File(cacheDir);
			if(root.exists()){
				CommonUtils.deleteRecursively(root);
			}
		}
		CommonUtils.showToast(this, "缓存已清除");
	}

	//跳转到“关于”
	public void toAbout(View v){
		Intent aboutIntent = new Intent(this, AboutActivity.class);
		startActivity(aboutIntent);
	}
	
	//点击版本更新
	public void toUpdate(View v){
		com.umeng.update.c.a();
		com.umeng.update.c.b();
		com.umeng.update.c.a(new UpdateCheckListener(this));
		com.umeng.update.c.a(this);
	}
}
