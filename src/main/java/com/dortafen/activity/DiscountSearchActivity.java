/*
 * Shows up to five past search terms kept in the private "preference" store and returns the term
 * the user submits to the screen that started this one. onCreate reads slots search_1 to search_5
 * into historyList, skipping empty slots, and hides the list when nothing is left. search() checks
 * the typed text against that list, writes a new term into search_1 while shifting older terms
 * down one slot, then finishes with the term in the "search_content" extra. Taps on history rows
 * go to SearchItemClickListener, which is built with this activity.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.meijiahui.R;
import com.dortafen.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 * 
 */
public class DiscountSearchActivity extends Activity {

	private ImageView backButton;
	private RelativeLayout searchLayout;
	EditText searchEdit;
	private ListView searchList;
	private SearchResultAdapter historyAdapter;
	List historyList;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;

	public void back(View view) {
		this.finish();
	}

	/**
	 * Built during field initialisation, so the listener receives this activity before onCreate
	 * has bound any views.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discount_search_layout);
		this.backButton = (ImageView) findViewById(R.id.back_but);
		this.searchLayout = (RelativeLayout) findViewById(R.id.search_rl);
		this.searchEdit = (EditText) findViewById(R.id.search_edit);
		this.searchList = (ListView) findViewById(R.id.search_list);

		this.searchList.setDivider(null);
		this.searchList.setOnItemClickListener(itemClickListener);

		preferences = getSharedPreferences("preference",
				Activity.MODE_PRIVATE); // 实例化SharedPreferences对象

		preferencesEditor = preferences.edit(); // 实例化SharedPreferences.Editor对象
		// Raw list of strings in slot order, so index 0 is the newest saved term.
		this.historyList = new ArrayList();
		String search1 = preferences.getString("search_1", "");
		String search2 = preferences.getString("search_2", "");
		String search3 = preferences.getString("search_3", "");
		String search4 = preferences.getString("search_4", "");
		String search5 = preferences.getString("search_5", "");

		// Empty slots are skipped, so if only search_1 and search_3 are filled the list holds two
		// entries with no gap.
		if (!search1.equals("")) {
			// 第一个
			this.historyList.add(search1);
		}

		if (!search2.equals("")) {
			// 第二个
			this.historyList.add(search2);
		}
		if (!search3.equals("")) {
			// 第三个
			this.historyList.add(search3);
		}
		if (!search4.equals("")) {
			// 第四个
			this.historyList.add(search4);
		}
		if (!search5.equals("")) {
			// 第五个
			this.historyList.add(search5);
		}
		// With no history the adapter is never created and historyAdapter stays null.
		if (this.historyList.size() == 0) {
			this.searchList.setVisibility(View.GONE);
		} else {
			// 历史数据
			this.searchList.setVisibility(View.VISIBLE);
			historyAdapter = new SearchResultAdapter(DiscountSearchActivity.this,
					this.historyList);
			this.searchList.setAdapter(historyAdapter);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计时长
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 点击搜索按钮
	 * 
	 * @param view
	 */
	public void search(View view) {
		String searchContent = searchEdit.getText().toString();
		if (!searchContent.equals("")) {
			// 保存此次历史记录
			boolean hasHistory = false;
			// Exact, case-sensitive match against the list read in onCreate.
			for (int i = 0; i < this.historyList.size(); i++) {
				if (this.historyList.get(i).equals(searchContent)) {
					hasHistory = true;
				}
			}
			// Only a new term changes the store; a repeated term keeps its slot and does not move
			// to the top.
			if (hasHistory == false) {
				// 没有表示该搜索信息并没有被保存过
				String search1 = preferences.getString("search_1", "");
				String search2 = preferences.getString("search_2", "");
				String search3 = preferences.getString("search_3", "");
				String search4 = preferences.getString("search_4", "");
				preferencesEditor.putString("search_1", searchContent);
				preferencesEditor.putString("search_2", search1);
				preferencesEditor.putString("search_3", search2);
				preferencesEditor.putString("search_4", search3);
				preferencesEditor.putString("search_5", search4);
				preferencesEditor.commit();
			}
			Intent result = new Intent();
			result.putExtra("search_content", searchContent);
			// The caller reads the term from the search_content extra; the result code is 0.
			this.setResult(0, result);
			this.finish();
		} else {
			// Empty input only shows a toast and keeps the screen open.
			CommonUtils.showToast(DiscountSearchActivity.this, "请输入搜索内容");
		}

	}
}
