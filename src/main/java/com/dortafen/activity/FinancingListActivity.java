/*
 * Shows a paged list fetched over Volley, with four filter tabs above it that share one drop-down
 * grid. A tab click goes through onClick to selectMenu, which refills the shared menuItems list
 * with that tab's options and restores the tab's remembered choice from menuSelections; clicking
 * the open tab again closes the grid through hideMenu. On each resume, paging is reset and
 * loadList shows a loading dialog and queues a request whose success and error listeners are
 * separate classes that hold this activity. loadList and selectMenu rely on the queue, views and
 * menu lists that onCreate builds, and Android always runs onCreate before onResume.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.adapter.ClassMenuAdapter;
import com.dortafen.adapter.FinancingAdapter;
import com.dortafen.api.ServiceUrls;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import zrc.widget.ZrcListView;

public class FinancingListActivity extends Activity implements View.OnClickListener {
	
	final Context context = this;
	// request queue
	private RequestQueue requestQueue;
	private int pageOffset = 0;
	private int pageSize = 0;
	
	// top control
	private RelativeLayout investmentLayout;
	private RelativeLayout incomeLayout;
	private RelativeLayout firstPriceLayout;
	private RelativeLayout statusLayout;
	TextView investmentText;
	TextView incomeText;
	TextView firstPriceText;
	TextView statusText;
	
	// menu control
	private LinearLayout menuLayout;
	private GridView menuGrid;
	private ClassMenuAdapter menuAdapter; 
	/**
	 * Single list backing menuAdapter; selectMenu clears and refills this same object, so the
	 * adapter never needs a new list, only notifyDataSetChanged.
	 */
	private List menuItems;
	List investmentMenu;
	List incomeMenu;
	List firstPriceMenu;
	List statusMenu;
	
	private int screenWidth = 0;
	private int screenHeight = 0;
	private Display display;
	private WindowManager windowManager;
	
	private ImageView backButton;
	private ImageView loginButton;
	
	// selected item of each menu
	int[] menuSelections = new int[4];
	
	/**
	 * 0 --- investmentMenu
	 * 1 --- incomeMenu
	 * 2 --- firstPriceMenu
	 * 3 --- statusMenu
	 */
	int selectedMenu = -1;
	
	/**
	 * True exactly while menuLayout is VISIBLE: selectMenu sets it together with VISIBLE, and
	 * hideMenu clears it together with GONE and with selectedMenu = -1.
	 */
	private boolean menuOpen = false;
	
	ZrcListView listView;
	
	FinancingAdapter listAdapter;
	List listItems;
	/**
	 * Reset to page 1 and a page total of 0 on every onResume, before the list is reloaded.
	 */
	int currentPage = 1;
	int totalPages = 0;
	
	zrc.widget.x itemClickListener = new FinancingItemClickListener(this);
	
	/**
	 * 选择菜单
	 * @param menu
	 * 1 --- investmentMenu
	 * 2 --- incomeMenu
	 * 3 --- firstPriceMenu
	 * 4 --- statusMenu
	 */
	private void selectMenu(int menu) {
		// The argument is 1-based (1 to 4) while selectedMenu and menuSelections use menu - 1.
		// Each case has three outcomes: grid closed, so fill and show it; grid open on another
		// tab, so refill without touching visibility; grid open on this same tab, so close it.
		// Example: tapping income while investment is open gives menu = 2, menuOpen true and
		// selectedMenu 0 != 1, so menuItems becomes incomeMenu's four entries with the highlight
		// at menuSelections[1]. Any other value does nothing.
		switch (menu) {
		case 1:
			if (menuOpen) {
				if (selectedMenu == 0) {
					hideMenu();
				}
				else {
					selectedMenu = 0;
					// Cleared and refilled in place rather than replaced, because menuAdapter was
					// built over this exact list object.
					menuItems.clear();
					menuItems.addAll(investmentMenu);
					// The highlight is set before notifyDataSetChanged so the redraw already shows
					// this tab's saved choice.
					menuAdapter.setSelectedPosition(menuSelections[0]);
					menuAdapter.notifyDataSetChanged();
				}
			}
			else {
				selectedMenu = 0;
				menuItems.clear();
				menuItems.addAll(investmentMenu);
				menuAdapter.setSelectedPosition(menuSelections[0]);
				menuAdapter.notifyDataSetChanged();
				// Visibility and menuOpen change only on the closed-to-open path; switching
				// between tabs keeps the grid showing.
				menuLayout.setVisibility(View.VISIBLE);
				menuOpen = true;
			}
			break;
		// Same three-way toggle as case 1, for incomeMenu and index 1.
		case 2:
			if (menuOpen) {
				if (selectedMenu == 1) {
					hideMenu();
				}
				else {
					selectedMenu = 1;
					menuItems.clear();
					menuItems.addAll(incomeMenu);
					menuAdapter.setSelectedPosition(menuSelections[1]);
					menuAdapter.notifyDataSetChanged();
				}
			}
			else {
				selectedMenu = 1;
				menuItems.clear();
				menuItems.addAll(incomeMenu);
				menuAdapter.setSelectedPosition(menuSelections[1]);
				menuAdapter.notifyDataSetChanged();
				menuLayout.setVisibility(View.VISIBLE);
				menuOpen = true;
			}
			break;
		// Same toggle for firstPriceMenu and index 2.
		case 3:
			if (menuOpen) {
				if (selectedMenu == 2) {
					hideMenu();
				}
				else {
					selectedMenu = 2;
					menuItems.clear();
					menuItems.addAll(firstPriceMenu);
					menuAdapter.setSelectedPosition(menuSelections[2]);
					menuAdapter.notifyDataSetChanged();
				}
			}
			else {
				selectedMenu = 2;
				menuItems.clear();
				menuItems.addAll(firstPriceMenu);
				menuAdapter.setSelectedPosition(menuSelections[2]);
				menuAdapter.notifyDataSetChanged();
				menuLayout.setVisibility(View.VISIBLE);
				menuOpen = true;
			}
			break;
		// Same toggle for statusMenu and index 3.
		case 4:
			if (menuOpen) {
				if (selectedMenu == 3) {
					hideMenu();
				}
				else {
					selectedMenu = 3;
					menuItems.clear();
					menuItems.addAll(statusMenu);
					menuAdapter.setSelectedPosition(menuSelections[3]);
					menuAdapter.notifyDataSetChanged();
				}
			}
			else {
				selectedMenu = 3;
				menuItems.clear();
				menuItems.addAll(statusMenu);
				menuAdapter.setSelectedPosition(menuSelections[3]);
				menuAdapter.notifyDataSetChanged();
				menuLayout.setVisibility(View.VISIBLE);
				menuOpen = true;
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 加载数据
	 */
	final void loadList() {
		// A loading dialog is stored in loadingDialog so the response and error listeners can
		// reach it. A new one is created on every call, after the earlier one is dismissed.
		FinancingListRequest request = new FinancingListRequest(this, ServiceUrls.manageMoneyUrl, listSuccessListener, listErrorListener);
		// The field is overwritten just below, so an earlier dialog still on screen is dismissed
		// first; otherwise this field could no longer reach it.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = CommonUtils.createLoadingDialog(context);
		loadingDialog.show();
		// The dialog is stored and shown before the request is queued, so it is already in
		// loadingDialog whenever a response arrives.
		requestQueue.add(request);
	}
	
	/**
	 * 下拉菜单关闭
	 */
	public final void hideMenu() {
		// Resetting to -1 means the next tab click in selectMenu takes the closed branch and opens
		// that tab's menu.
		selectedMenu = -1;
		menuLayout.setVisibility(View.GONE);
		menuOpen = false;
	}
	
	@Override
	public void onClick(View v) {
		// The four tab layouts map to selectMenu's 1-based numbers. After LoginActivity closes,
		// this activity resumes, and onResume rechecks the login state and reloads the list.
		switch (v.getId()) {
		case R.id.back_but:
			finish();
			break;
		case R.id.login_but:
			// launch login page
			Intent intent = new Intent(context, LoginActivity.class);
			startActivity(intent);
			break;
		case R.id.investment_rl:
			selectMenu(1);
			break;
		case R.id.income_rl:
			selectMenu(2);
			break;
		case R.id.firstprice_rl:
			selectMenu(3);
			break;
		case R.id.status_rl:
			selectMenu(4);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Screen size is read first because the menu heights below are computed from it.
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		setContentView(R.layout.financing_list_layout);
		
		requestQueue = Volley.newRequestQueue(context);
		
		investmentLayout = (RelativeLayout) findViewById(R.id.investment_rl);
		investmentLayout.setOnClickListener(this);
		incomeLayout = (RelativeLayout) findViewById(R.id.income_rl);
		incomeLayout.setOnClickListener(this);
		firstPriceLayout = (RelativeLayout) findViewById(R.id.firstprice_rl);
		firstPriceLayout.setOnClickListener(this);
		statusLayout = (RelativeLayout) findViewById(R.id.status_rl);
		statusLayout.setOnClickListener(this);
		
		investmentText = (TextView) findViewById(R.id.investment_text);
		incomeText = (TextView) findViewById(R.id.income_text);
		firstPriceText = (TextView) findViewById(R.id.firstprice_text);
		statusText = (TextView) findViewById(R.id.status_text);
		
		// init menu
		menuItems = new ArrayList();
		menuLayout = (LinearLayout) findViewById(R.id.menu_item_ll);
		ViewGroup.LayoutParams layoutParams = menuLayout.getLayoutParams(); 
		// The menu container and its grid are both set to a third of the screen height; for
		// example, a height of 1920 gives 640 pixels, by integer division.
		layoutParams.height = screenHeight/3;
		menuLayout.setLayoutParams(layoutParams);
		// menuItems is still empty here, so the grid shows nothing until selectMenu fills it.
		menuAdapter = new ClassMenuAdapter(menuItems, 0, context);
		menuGrid = (GridView) findViewById(R.id.menu_item_list);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(menuItemClickListener);
		layoutParams = menuGrid.getLayoutParams();
		layoutParams.height = screenHeight/3;
		menuGrid.setLayoutParams(layoutParams);
		
		backButton = (ImageView) findViewById(R.id.back_but);
		backButton.setOnClickListener(this);
		loginButton = (ImageView) findViewById(R.id.login_but);
		loginButton.setOnClickListener(this);
		
		listView = (ZrcListView) findViewById(R.id.zListView);
		listView.g(0);
        listView.h(10);
        listView.b((Drawable) null);
		
        // init list header
        final zrc.widget.g headerView = new zrc.widget.g(this);
        headerView.c();
        headerView.d();
        listView.a(headerView);
        
        // init list footer
        final zrc.widget.f footerView = new zrc.widget.f(this);
        footerView.b();
        listView.a(footerView);
        
        listView.q();
        listView.r();
		
        // set refresh and load-more listener
        listView.a(refreshListener);
        listView.b(loadMoreListener);
        // item click listener
        listView.a(itemClickListener);
        
        // list adapter
        listItems = new ArrayList();
        // The adapter is built over listItems, the list created just above.
        listAdapter = new FinancingAdapter(context, listItems);
        listView.a(listAdapter);
        
        // Every menu starts with the same "all" entry at index 0, so menuSelections value 0 means no
        // filter for any tab.
        investmentMenu = new ArrayList();
        incomeMenu = new ArrayList();
        firstPriceMenu = new ArrayList();
        statusMenu = new ArrayList();
        
        // set menu list
        // investment menu
        investmentMenu.add(getResources().getString(R.string.financing_menu_all));
        investmentMenu.add(getResources().getString(R.string.financing_menu_1_1));
        investmentMenu.add(getResources().getString(R.string.financing_menu_1_2));
        investmentMenu.add(getResources().getString(R.string.financing_menu_1_3));
        investmentMenu.add(getResources().getString(R.string.financing_menu_1_4));
        // income menu
        incomeMenu.add(getResources().getString(R.string.financing_menu_all));
        incomeMenu.add(getResources().getString(R.string.financing_menu_2_1));
        incomeMenu.add(getResources().getString(R.string.financing_menu_2_2));
        incomeMenu.add(getResources().getString(R.string.financing_menu_2_3));
        // first price menu
        firstPriceMenu.add(getResources().getString(R.string.financing_menu_all));
        firstPriceMenu.add(getResources().getString(R.string.financing_menu_3_1));
        firstPriceMenu.add(getResources().getString(R.string.financing_menu_3_2));
        firstPriceMenu.add(getResources().getString(R.string.financing_menu_3_3));
        firstPriceMenu.add(getResources().getString(R.string.financing_menu_3_4));
        // status menu
        statusMenu.add(getResources().getString(R.string.financing_menu_all));
        statusMenu.add(getResources().getString(R.string.financing_menu_4_1));
        statusMenu.add(getResources().getString(R.string.financing_menu_4_2));
        statusMenu.add(getResources().getString(R.string.financing_menu_4_3));
	}
	
	/**
	 * Built during construction with this activity, so each listener can call back into it, for
	 * example into hideMenu or loadList.
	 */
	private zrc.widget.aa refreshListener = new FinancingRefreshListener(this);
	private zrc.widget.aa loadMoreListener = new FinancingLoadMoreListener(this);
	private AdapterView.OnItemClickListener menuItemClickListener = new FinancingFilterItemClickListener(this);
	
	private Response.Listener<String> listSuccessListener = new FinancingListResponseListener(this);
	
	private Response.ErrorListener listErrorListener = new FinancingListErrorListener(this);
	
	/**
	 * Package-private, so the listener classes in this package, which get the activity, can
	 * dismiss it.
	 */
	Dialog loadingDialog;

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume, so pause and resume are both reported.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Only the values 1 and 0 change the login button. Any other loginStatus leaves its
		// visibility as it was.
		if (GlobalState.loginStatus == 1) {
			loginButton.setVisibility(View.GONE);
		}
		else if (GlobalState.loginStatus == 0){
			loginButton.setVisibility(View.VISIBLE);
		}
		currentPage = 1;
		totalPages = 0;
		// Runs on every return to the foreground, including first start and coming back from
		// LoginActivity, so the list is always re-fetched from page 1.
		loadList();
	}

}
