/*
 * Hosts the app's four-tab main screen: an ActivityGroup whose TabHost runs TianjintongActivity,
 * FinancingPublictActivity, DiscountActivity and MyDortafenActivity as tab content at indices 0 to
 * 3. Taps on the four custom tab bars reach onClick, which restyles the bars through selectTab,
 * switches the TabHost by tag and records the index in pageIndex; openPage later reapplies that
 * index. onCreate publishes the activity in GlobalState.mainActivity, and onDestroy clears the
 * login fields in GlobalState before ending the process.
 */
package com.dortafen.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.application.DortafenApplication;
import com.dortafen.state.GlobalState;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends ActivityGroup implements View.OnClickListener {
	private TabHost tabHost;

	private RelativeLayout tianjintongTab;
	private RelativeLayout licaiTab;
	private RelativeLayout youhuiTab;
	private RelativeLayout mymeijiahuiTab;
	
	private ImageView mymeijiahuiTabIcon;
	private ImageView youhuiTabIcon;
	private ImageView licaiTabIcon;
	private ImageView tianjintongTabIcon;
	
	private TextView tianjintongTabLabel;
	private TextView licaiTabLabel;
	private TextView youhuiTabLabel;
	private TextView mymeijiahuiTabLabel;
	
	private int blackColor;
	private int whiteColor;

	private DortafenApplication application;
	
	/**
	 * Restyles the four tab bars so that index i looks selected: its bar gets tab_select, its icon
	 * the _s_ image and its label the dark #4a4a4a, while the other three get tab_disselect, the
	 * _dis_ image and white text. Indices follow the order the tabs are added in onCreate; a value
	 * outside 0 to 3 matches no case and leaves the styling as it was. It changes only the look,
	 * never which tab content is shown.
	 */
	private void selectTab(int i) {
		switch (i) {
		case 0:
			tianjintongTab.setBackgroundResource(R.drawable.tab_select);
			licaiTab.setBackgroundResource(R.drawable.tab_disselect);
			youhuiTab.setBackgroundResource(R.drawable.tab_disselect);
			mymeijiahuiTab.setBackgroundResource(R.drawable.tab_disselect);
			
			tianjintongTabIcon.setImageResource(R.drawable.tianjintong_s_img);
			licaiTabIcon.setImageResource(R.drawable.licai_dis_img);
			youhuiTabIcon.setImageResource(R.drawable.youhui_dis_img);
			mymeijiahuiTabIcon.setImageResource(R.drawable.mymjh_dis_img);
			
			tianjintongTabLabel.setTextColor(Color.parseColor("#4a4a4a"));
			licaiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			youhuiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			mymeijiahuiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			
			break;
		case 1:
			tianjintongTab.setBackgroundResource(R.drawable.tab_disselect);
			licaiTab.setBackgroundResource(R.drawable.tab_select);
			youhuiTab.setBackgroundResource(R.drawable.tab_disselect);
			mymeijiahuiTab.setBackgroundResource(R.drawable.tab_disselect);
			
			tianjintongTabIcon.setImageResource(R.drawable.tianjintong_dis_img);
			youhuiTabIcon.setImageResource(R.drawable.youhui_dis_img);
			licaiTabIcon.setImageResource(R.drawable.licai_s_img);
			mymeijiahuiTabIcon.setImageResource(R.drawable.mymjh_dis_img);
			
			tianjintongTabLabel.setTextColor(Color.parseColor("#ffffff"));
			licaiTabLabel.setTextColor(Color.parseColor("#4a4a4a"));
			youhuiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			mymeijiahuiTabLabel.setTextColor(Color.parseColor("#ffffff"));

			break;
		case 2:
			tianjintongTab.setBackgroundResource(R.drawable.tab_disselect);
			licaiTab.setBackgroundResource(R.drawable.tab_disselect);
			youhuiTab.setBackgroundResource(R.drawable.tab_select);
			mymeijiahuiTab.setBackgroundResource(R.drawable.tab_disselect);

			tianjintongTabIcon.setImageResource(R.drawable.tianjintong_dis_img);
			youhuiTabIcon.setImageResource(R.drawable.youhui_s_img);
			licaiTabIcon.setImageResource(R.drawable.licai_dis_img);
			mymeijiahuiTabIcon.setImageResource(R.drawable.mymjh_dis_img);
			
			tianjintongTabLabel.setTextColor(Color.parseColor("#ffffff"));
			licaiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			youhuiTabLabel.setTextColor(Color.parseColor("#4a4a4a"));
			mymeijiahuiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			
			break;
		case 3:
			tianjintongTab.setBackgroundResource(R.drawable.tab_disselect);
			licaiTab.setBackgroundResource(R.drawable.tab_disselect);
			youhuiTab.setBackgroundResource(R.drawable.tab_disselect);
			mymeijiahuiTab.setBackgroundResource(R.drawable.tab_select);
			
			tianjintongTabIcon.setImageResource(R.drawable.tianjintong_dis_img);
			youhuiTabIcon.setImageResource(R.drawable.youhui_dis_img);
			licaiTabIcon.setImageResource(R.drawable.licai_dis_img);
			mymeijiahuiTabIcon.setImageResource(R.drawable.mymjh_s_img);
			
			tianjintongTabLabel.setTextColor(Color.parseColor("#ffffff"));
			licaiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			youhuiTabLabel.setTextColor(Color.parseColor("#ffffff"));
			mymeijiahuiTabLabel.setTextColor(Color.parseColor("#4a4a4a"));

			break;
		}
	}

	private final String logTag = "dortafen";
	private final String tagTianjintong = "tianjintong";
	private final String tagLicai = "licai";
	private final String tagYouhui = "youhui";
	private final String tagMymeijiahui = "mymeijiahui";
	/**
	 * Index of the last tab chosen by a click, 0 to 3; it starts at 0 to match the tab onCreate
	 * opens first.
	 */
	private int pageIndex = 0;

	/**
	 * Applies the stored pageIndex to both the TabHost and the bar styling so content and
	 * highlight agree; with pageIndex 2 it shows the third tab and highlights its bar.
	 */
	public final void openPage() {
		Log.i(logTag, "openPage pageindex=" + pageIndex);
		tabHost.setCurrentTab(pageIndex);
		selectTab(pageIndex);
	}
	
	/**
	 * finish alone would close only this activity; System.exit(0) then ends the whole process.
	 */
	public void exit() {
		this.finish();
		System.exit(0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with result code 1 is handled, showing and highlighting the last tab
		// (index 3). pageIndex is left unchanged, so a later openPage still restores the last tab
		// picked by a click.
		if (requestCode == 1){
			if (resultCode == 1){
				Log.i(logTag, "login success");
				tabHost.setCurrentTab(3);
				selectTab(3);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each case restyles the bars, switches content by tag and stores the index; any other
		// view id matches no case and has no effect.
		switch (v.getId()) {
		case R.id.tjt_rl:
			selectTab(0);
			tabHost.setCurrentTabByTag(tagTianjintong);
			pageIndex = 0;
			break;
		case R.id.licai_rl:
			selectTab(1);
			tabHost.setCurrentTabByTag(tagLicai);
			pageIndex = 1;
			break;
		case R.id.youhui_rl:
			selectTab(2);
			tabHost.setCurrentTabByTag(tagYouhui);
			pageIndex = 2;
			break;
		case R.id.mymjh_rl:
			selectTab(3);
			tabHost.setCurrentTabByTag(tagMymeijiahui);
			pageIndex = 3;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		application = (DortafenApplication) getApplication();

		// set up umeng update
		com.umeng.update.c.a();
		com.umeng.update.c.b();
		com.umeng.update.c.a(new MainUpdateListener(this));
		com.umeng.update.c.a(this);
		
		// Publishes this instance through a static field so code outside this class can reach it.
		GlobalState.mainActivity = this;
		
		// Each bar registers this activity as its click listener, which routes taps into onClick.
		tianjintongTab = (RelativeLayout) findViewById(R.id.tjt_rl);
		tianjintongTab.setOnClickListener(this);

		licaiTab = (RelativeLayout) findViewById(R.id.licai_rl);
		licaiTab.setOnClickListener(this);

		youhuiTab = (RelativeLayout) findViewById(R.id.youhui_rl);
		youhuiTab.setOnClickListener(this);

		mymeijiahuiTab = (RelativeLayout) findViewById(R.id.mymjh_rl);
		mymeijiahuiTab.setOnClickListener(this);
		
		mymeijiahuiTabIcon = (ImageView) findViewById(R.id.mymjh_tabwidget_img);
		youhuiTabIcon = (ImageView) findViewById(R.id.youhui_tabwidget_img);
		licaiTabIcon = (ImageView) findViewById(R.id.licai_tabwidget_img);
		tianjintongTabIcon = (ImageView) findViewById(R.id.tjt_tabwidget_img);
		
		tianjintongTabLabel = (TextView) findViewById(R.id.tjt_tab_label);
		licaiTabLabel = (TextView) findViewById(R.id.licai_tab_label);
		youhuiTabLabel = (TextView) findViewById(R.id.youhui_tab_label);
		mymeijiahuiTabLabel = (TextView) findViewById(R.id.mymjh_tab_label);
		
		blackColor = Color.BLACK;
		whiteColor = Color.WHITE;
		
		tabHost = (TabHost) findViewById(R.id.main_tabhost);
		// TabHost.setup must receive the LocalActivityManager before addTab is given Intent
		// content, otherwise the tabs cannot start their activities.
		tabHost.setup(this.getLocalActivityManager());

		// Each tab gets its own inflated indicator view, because one view can be attached to only
		// one parent.
		View view_tianjintong = LayoutInflater.from(MainActivity.this)
				.inflate(R.layout.tab_item, null);
		
		View view_licai = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.tab_item, null);

		View view_youhui = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.tab_item, null);
		
		View view_mymeijiahui = LayoutInflater.from(MainActivity.this).inflate(
				R.layout.tab_item, null);

		// The order of these addTab calls fixes the indices 0 to 3 that selectTab, openPage and
		// onActivityResult rely on.
		tabHost.addTab(tabHost
				.newTabSpec(tagTianjintong)
				.setIndicator(view_tianjintong)
				.setContent(
						new Intent(MainActivity.this, TianjintongActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec(tagLicai)
				.setIndicator(view_licai)
				.setContent(
						new Intent(MainActivity.this,
								FinancingPublictActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec(tagYouhui)
				.setIndicator(view_youhui)
				.setContent(
						new Intent(MainActivity.this,
								DiscountActivity.class)));
		tabHost.addTab(tabHost
				.newTabSpec(tagMymeijiahui)
				.setIndicator(view_mymeijiahui)
				.setContent(
						new Intent(MainActivity.this,
								MyDortafenActivity.class)));
		
		// Start on the first tab with matching styling, consistent with pageIndex starting at 0.
		selectTab(0);
		tabHost.setCurrentTabByTag(tagTianjintong);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the login state held in GlobalState, then System.exit(0) ends the process rather
		// than leaving it running.
		GlobalState.loginStatus = 0;
		GlobalState.currentUser = null;
		System.exit(0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to Umeng analytics; paired with the onResume call it lets the page's
		// session time be measured.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
