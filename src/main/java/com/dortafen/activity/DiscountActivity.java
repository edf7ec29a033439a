/*
 * Shows two swipeable pages in one ViewPager, discount shops on page 0 and cooperating shops on
 * page 1, each a pull-to-refresh list with category and area filter panels over it. The current
 * filter (filterType, selectedClass, selectedPosition, searchKeyword) and the paging counters live
 * in fields that the click handlers, page-change callback, search result and listener objects all
 * read and write. Each request goes to the one Volley queue built in onCreate, mostly with a fresh
 * loading dialog. Discount paging compares currentPage with SessionState.pageCount, where 0 means
 * the last page is not yet known. Switching pages resets the filter and reloads that page's
 * conditions and first results.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.example.meijiahui.R;
import com.dortafen.adapter.BannerPagerAdapter;
import com.dortafen.adapter.ClassMenuAdapter;
import com.dortafen.adapter.CooperationAdapter;
import com.dortafen.adapter.DiscountAdapter;
import com.dortafen.api.CustomerUrls;
import com.dortafen.api.ServiceUrls;
import com.dortafen.model.ShopListResult;
import com.dortafen.state.GlobalState;
import com.dortafen.state.SessionState;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import zrc.widget.ZrcListView;

/**
 * The activity is its own page-change listener for dataPager and its own click listener for the
 * top bar, filter tabs and search button, so all of that routing runs through onPageSelected and
 * onClick below.
 */
public class DiscountActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener{
	
	//-----存储器，story data
	private SharedPreferences preferences;
	/**
	 * Opened in onCreate from the private "preference" store; the editor is taken once there and
	 * kept for the activity's lifetime.
	 */
	private SharedPreferences.Editor preferencesEditor;
	
	
	//-----连接管理器
	ConnectivityManager connectivityManager;
	/**
	 * Set in onCreate from the connectivity system service.
	 */
	NetworkInfo.State wifiState,mobileState;
	
	
	//-----请求队列
	private RequestQueue requestQueue;
	
	
	//---对话框
	Dialog loadingDialog;
	
	//----视图
	private View discountChildView;   //优惠视图
	/**
	 * Both views are inflated in onCreate and added to pageViews in this order, so the discount
	 * view is pager index 0 and the cooperation view is index 1; onPageSelected and onClick depend
	 * on that order.
	 */
	private View cooperationView;   //合作商户视图
	
	//----辅助
	private MainActivity mainActivity;
	
	
	//-----适配器
	DiscountAdapter shopAdapter;//商户列表适配器
	CooperationAdapter cooperationAdapter;	
	private ClassMenuAdapter classAdapter;
	private ClassMenuAdapter areaAdapter;
	/**
	 * Built over pageViews, so it always holds exactly the two pages added in onCreate.
	 */
	private BannerPagerAdapter pagerAdapter;
	
	//-----常用变量
	private float screenWidth;
	/**
	 * Read once in onCreate; screenHeight then sets both pop-up panels to half the screen, e.g.
	 * 1920 px gives panels 960 px high.
	 */
	private float screenHeight;
	List shopList;//商户数据列表
	List cooperationShopList;  //合作商户数据列表

	/**
	 * Raw List holding the two page views in pager order.
	 */
	private List pageViews;//页容器列表
	List allAreaNames;
	List nearNames;
	List districtNames;
	List categoryNames;
	/**
	 * Stays null until set elsewhere; while null on tab 0, both toggle methods refuse to open a
	 * panel, and loadFilterData requests the conditions instead of copying its lists.
	 */
	ShopListResult discountFilter;
	
	/**
	 * The cooperation tab's counterpart of discountFilter, read by onPageSelected case 1 and by
	 * the toggle guards when currentTab is 1.
	 */
	ShopListResult cooperationFilter;
	
	//-----布局
	private RelativeLayout listNullLayout;  //优惠列表-列表为空状态---listview_null_rl
	private RelativeLayout cooperationNullLayout;  //合作商户-列表为空状态
	private RelativeLayout shadowLayout;//阴影遮罩层
	private RelativeLayout searchLayout;
	private RelativeLayout filterLayout;  //顶部“分类”按钮布局--shaxuan_rl
	private RelativeLayout queryLayout;   //顶部“地区”按钮布局--query_rl
	private RelativeLayout searchButtonLayout;
	/**
	 * Height is fixed to half the screen in onCreate; shown only while areaPanelOpen is 1.
	 */
	private RelativeLayout areaPanelLayout;// 弹出列表--area_rl
	private RelativeLayout classPanelLayout;// 弹出列表--class_rl
	private RelativeLayout handlerLayout;
	private TextView areaText;
	private TextView allAreaText;
	private TextView nearText;
	private TextView listNullView;
	private TextView cooperationNullView;
	private WindowManager windowManager;
	private Display display;
	
	/**
	 * Index 0 is the discount page and index 1 the cooperation page; every switch fires
	 * onPageSelected.
	 */
	private ViewPager dataPager;  //优惠、合作商户两个页面
	
	//---列表视图
	ZrcListView discountListView;//优惠数据列表

	ZrcListView cooperationListView;  //合作商户数据展示
	private ListView dataListView;
	private GridView classGridView;
	
	//-----按钮
	TextView classButton;   //主界面顶部左侧的“所有分类”标题文字 --class_but
	TextView areaButton;    //主界面顶部右侧的“所有地区”标题文字 --area_but
	private ImageView loginButton;//登录按钮--login_but
	private ImageView classArrow;  //分类按钮的箭头图标--class_img
	private ImageView areaArrow;
	private ImageView logoView;//logo视图
	private ImageView selectDataImage;
	
	//-----
	int currentPage = 1; //当前正在第几页
	/**
	 * 0 means no pending first press; onKeyDown stores the first press time here in milliseconds.
	 */
	private Long firstBackTime = 0L;//第一次点击返回键时间
	private Long secondBackTime = 0L;//第二次点击返回键时间
	private int classPanelOpen = 0;//是否弹出了类别面板  0--未弹出；1--弹出
	private int areaPanelOpen = 0;//是否弹出了区域面板  0--未弹出；1--弹出
	
	int filterType = 0; // 0--all  1--near  2--area
	int selectedClass = 0;
	/**
	 * Index 0 holds which area tab (0 all, 1 near, 2 area) the chosen item came from and index 1
	 * the item's position in that tab's list; both are 0 after resetFilters.
	 */
	int[] selectedPosition = new int[2];
	String searchKeyword = "";
	/**
	 * Paging counters for the cooperation tab, reset to 1 and 0 on every switch to that tab and on
	 * every search result.
	 */
	int cooperationPage = 1;
	int cooperationPageCount = 0;
	int currentTab = 0; //0--discount ;  1--cooperation
	
	
	//------颜色
	private static final int whiteColor = Color.parseColor("#ffffff");
	/**
	 * whiteColor marks the active area tab and grayColor the two inactive ones.
	 */
	private static final int grayColor = Color.parseColor("#e8e8e8");

	//----合作商户列表 上拉加载更多、下拉刷新监听器
	public zrc.widget.aa loadMoreListener = new LoadMoreListener2(this);
	/**
	 * These two listeners are attached only to cooperationListView in onCreate; the discount list
	 * gets its own listener objects there.
	 */
	public zrc.widget.aa cooperationRefreshListener = new DiscountReloadCallback(this);
	
	//---------------------------------------------------------------------------------------------
	//----事件监听器
	
	//合作商户listview各项点击事件
	public zrc.widget.x cooperationItemClickListener = new CooperationItemClickListener(this);
	
	
	//---条件列表项  点击事件监听器
	private AdapterView.OnItemClickListener classItemClickListener = new DiscountItemClickListener3(this);
	
	//---条件列表项  点击事件监听器
	private AdapterView.OnItemClickListener areaItemClickListener = new DiscountFilterItemClickListener(this);
	
	
	
	//优惠筛选条件数据加载成功
	public Response.Listener<String> discountConditionListener = new FilterConditionSuccessListener(this);
	//优惠筛选条件数据加载失败
	public Response.ErrorListener discountConditionErrorListener = new FilterConditionErrorListener(this);
	
	private AdapterView.OnItemClickListener discountItemClickListener = new DiscountItemClickListener2(this);
	
	//合作商户筛选条件数据加载成功
	private Response.Listener<String> cooperationConditionListener = new FilterSuccessListener(this);
	//合作商户筛选条件数据加载失败
	private Response.ErrorListener cooperationConditionErrorListener = new FilterErrorListener(this);
	//合作商户数据加载成功
	private Response.Listener<String> cooperationResponseListener = new CooperationSuccessListener(this);
	//合作商户数据加载失败
	private Response.ErrorListener cooperationErrorListener = new CooperationErrorListener(this);
	
	//按条件加载优惠数据成功
	private Response.Listener<String> filterResponseListener = new DiscountSuccessListener(this);
	//按条件加载优惠数据失败
	private Response.ErrorListener filterErrorListener = new DiscountLoadErrorListener(this);
	
	//初始列表项加载失败
	private Response.ErrorListener pageErrorListener = new DiscountTimeoutListener(this);
	


	
	/**
	 * Public and static, so it can be reached without a reference to the activity; created in
	 * onCreate and set back to null in onDestroy, so readers must allow for null.
	 */
	public static DiscountImageHandler imageHandler;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discount_layout);

		connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE); 
		display = windowManager.getDefaultDisplay();
		// Display.getWidth and getHeight give the size in pixels; only the height is used below.
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		logoView = (ImageView) findViewById(R.id.logo);
		logoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		selectDataImage = (ImageView)findViewById(R.id.select_data);
		selectDataImage.setOnClickListener(this);
		dataPager = (ViewPager)findViewById(R.id.data_viewpager);
		dataPager.setOnPageChangeListener(this);
		pageViews = new ArrayList<View>();
		discountChildView = getLayoutInflater().inflate(R.layout.discount_child_layout, null);
		cooperationView = getLayoutInflater().inflate(R.layout.cooperation_layout, null);
		
		pageViews.add(discountChildView);
		pageViews.add(cooperationView);
		
		pagerAdapter = new BannerPagerAdapter(pageViews);
		dataPager.setAdapter(pagerAdapter);
		dataPager.setCurrentItem(0);	
		
		listNullLayout = (RelativeLayout)discountChildView.findViewById(R.id.listview_null_rl);
		cooperationNullLayout = (RelativeLayout)cooperationView.findViewById(R.id.cooperation_null_rl);
		
		zrc.widget.g header = new zrc.widget.g(this);  
        
        header.c();
        header.d();
        
        zrc.widget.f footer = new zrc.widget.f(this);
        footer.b();
		shadowLayout = (RelativeLayout)findViewById(R.id.shadow_rl);
		searchLayout = (RelativeLayout)findViewById(R.id.search_rl);
		
		filterLayout = (RelativeLayout)findViewById(R.id.shaxuan_rl);
		areaPanelLayout = (RelativeLayout)findViewById(R.id.area_rl);
		ViewGroup.LayoutParams aparams = areaPanelLayout.getLayoutParams();
		// Integer cast after halving, e.g. a height of 1281 px gives 640.
		aparams.height = (int) (screenHeight / 2);
		areaPanelLayout.setLayoutParams(aparams);
		
		classPanelLayout = (RelativeLayout)findViewById(R.id.class_rl);
		ViewGroup.LayoutParams cparams = classPanelLayout.getLayoutParams();
		cparams.height = (int) (screenHeight / 2);
		classPanelLayout.setLayoutParams(cparams);
		
		searchButtonLayout = (RelativeLayout)findViewById(R.id.search_but_rl);
		searchButtonLayout.setOnClickListener(this);
		
		handlerLayout = (RelativeLayout)findViewById(R.id.handler_rl);
		
		
		filterLayout.setOnClickListener(this);
		queryLayout = (RelativeLayout)findViewById(R.id.query_rl);
		queryLayout.setOnClickListener(this);
		classButton = (TextView)findViewById(R.id.class_but);
		areaButton = (TextView)findViewById(R.id.area_but);
		allAreaText = (TextView)findViewById(R.id.all_area);
		nearText = (TextView)findViewById(R.id.near);
		nearText.setOnClickListener(this);
		areaText = (TextView)findViewById(R.id.area);
		areaText.setOnClickListener(this);
		allAreaText.setOnClickListener(this);
		classArrow = (ImageView)findViewById(R.id.class_img);
		areaArrow = (ImageView)findViewById(R.id.area_img);
		loginButton = (ImageView)findViewById(R.id.login_but);
		dataListView = (ListView)findViewById(R.id.data_list);
		dataListView.setDivider(null);
		// The one ListView inside the area panel shows whichever area tab list updateAreaTabs
		// binds, while classGridView holds the categories.
		dataListView.setOnItemClickListener(areaItemClickListener);
		classGridView = (GridView)findViewById(R.id.class_list);
		classGridView.setOnItemClickListener(classItemClickListener);
		
		mainActivity = GlobalState.mainActivity;
		
		imageHandler = new DiscountImageHandler(this);
		
		shopList = new ArrayList();
		cooperationShopList = new ArrayList();
		// The queue must exist before loadFilterData below, which may add a request to it.
		requestQueue = Volley.newRequestQueue(this);//创建请求队列
		preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
		preferencesEditor = preferences.edit();
		
		discountListView = (ZrcListView)discountChildView.findViewById(R.id.zListView);
		discountListView.g(0);
		// Each list view gets its own drawable built from the same divider image rather than
		// sharing one instance.
		Drawable drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.listview_divider_img));
		discountListView.b(drawable);                    //自己定义一个画刷画出两个Item的间隔
        
        // The same header and footer objects are passed to both list views below.
        discountListView.a(header);                
        discountListView.a(footer);
        discountListView.q();
        discountListView.r();
		
		discountListView.a(listNullLayout);
		cooperationListView = (ZrcListView)cooperationView.findViewById(R.id.cooperation_listview);
		cooperationListView.g(0);
		Drawable drawable2 = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.listview_divider_img));
		cooperationListView.b(drawable2);
		cooperationListView.a(cooperationItemClickListener);
        
        cooperationListView.a(header);                
        cooperationListView.a(footer);
        cooperationListView.a(cooperationRefreshListener);
        cooperationListView.b(loadMoreListener);
        cooperationListView.q();
        cooperationListView.r();
		
		cooperationListView.a(cooperationNullLayout);
		cooperationNullView = (TextView)cooperationView.findViewById(R.id.cooperation_listview_null);
		// Both empty-state texts open DiscountSearchActivity with request code 0, which
		// onActivityResult treats as a search result.
		cooperationNullView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DiscountActivity.this,DiscountSearchActivity.class);
				startActivityForResult(i, 0);				
			}			
		});
		
		discountListView.a(new DiscountListItemListener(this));
		discountListView.a(new RefreshListener2(this));
		discountListView.b(new DiscountRefreshCallback(this));
		listNullView = (TextView)discountChildView.findViewById(R.id.listview_null);
		listNullView.setOnClickListener(new TextView.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DiscountActivity.this,DiscountSearchActivity.class);
				startActivityForResult(i, 0);
			}
		});
		
		// Runs after requestQueue exists; it either copies cached condition lists or posts a
		// request for them.
		loadFilterData();
		// shopList is created before the adapter so the adapter is handed a non-null list.
		shopAdapter = new DiscountAdapter(this,shopList,requestQueue);
		discountListView.a(shopAdapter);
		discountListView.k();
		cooperationAdapter = new CooperationAdapter(this,cooperationShopList);
		cooperationListView.a(cooperationAdapter);
	}

    
    	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		SessionState.pageCount = 0;
		// Volley's cancelAll with an object cancels only requests whose tag equals that object,
		// here this activity.
		requestQueue.cancelAll(this);
		imageHandler = null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		// loginStatus 1 hides the login button and handler bar, and 0 shows them. Any other value
		// leaves them as they are.
		if(GlobalState.loginStatus == 1){
			loginButton.setVisibility(View.GONE);
			handlerLayout.setVisibility(View.GONE);
		}else if(GlobalState.loginStatus == 0){
			loginButton.setVisibility(View.VISIBLE);	
			handlerLayout.setVisibility(View.VISIBLE);
			
		}			
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Logs every key code and action before dispatching.
		Log.i("dortafen", "keyCode=" + keyCode);
		Log.i("dortafen", "event.getAction()=" + event.getAction());
		Log.i("dortafen", "menu key="+KeyEvent.KEYCODE_MENU);
		
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back first closes whichever panel is open, leaving both closed and all arrows
				// and backgrounds reset, and only with no panel open counts toward exiting.
				if(classPanelOpen == 1){
					classPanelLayout.setVisibility(View.GONE);
					areaPanelLayout.setVisibility(View.GONE);
					classPanelOpen = 0;
					areaPanelOpen = 0;
					classArrow.setImageResource(R.drawable.bt_s_1ie);
					areaArrow.setImageResource(R.drawable.bt_s_1ie);
					shadowLayout.setVisibility(View.GONE);
					filterLayout.setBackgroundResource(R.drawable.shsx);
					queryLayout.setBackgroundResource(R.drawable.shsx);
				}else if(areaPanelOpen == 1){
					classPanelLayout.setVisibility(View.GONE);
					areaPanelLayout.setVisibility(View.GONE);
					areaPanelOpen = 0;
					classPanelOpen = 0;
					classArrow.setImageResource(R.drawable.bt_s_1ie);
					areaArrow.setImageResource(R.drawable.bt_s_1ie);
					shadowLayout.setVisibility(View.GONE);
					filterLayout.setBackgroundResource(R.drawable.shsx);
					queryLayout.setBackgroundResource(R.drawable.shsx);
				}else{
					// Double-press exit: a first press records the time; a second press within
					// 5000 ms calls mainActivity.exit. Example: presses at 1000 and 4000 ms give
					// 3000 and exit; at 1000 and 7000 ms give 6000, so the toast shows again and
					// 7000 becomes the new first press.
					if(firstBackTime == 0){
						CommonUtils.showToast(this,"再点击一次退出");
						firstBackTime = Calendar.getInstance().getTimeInMillis();
					}else{
						secondBackTime = Calendar.getInstance().getTimeInMillis();
						// The bound is inclusive, so a gap of exactly 5000 ms still exits.
						if(secondBackTime - firstBackTime <= 5000){
							mainActivity.exit();
							firstBackTime = 0L;
							secondBackTime = 0L;
						}else{
							CommonUtils.showToast(this,"再点击一次退出");
							firstBackTime = Calendar.getInstance().getTimeInMillis();
							secondBackTime = 0L;
						}
					}
				}	
				return true;
			// The menu key only shows a toast and is consumed, so the system menu does not open.
			case KeyEvent.KEYCODE_MENU:
				Toast.makeText(this, "菜单键", Toast.LENGTH_SHORT).show();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}
	
	//----页面切换完成时回调
	@Override
	public final void onPageSelected(int index) {
		// Any open panel is closed before the new page shows, so panel state never carries over
		// between tabs.
		if(classPanelOpen == 1){
			classPanelLayout.setVisibility(View.GONE);
			areaPanelLayout.setVisibility(View.GONE);
			classPanelOpen = 0;
			areaPanelOpen = 0;
			classArrow.setImageResource(R.drawable.bt_s_1ie);
			areaArrow.setImageResource(R.drawable.bt_s_1ie);
			shadowLayout.setVisibility(View.GONE);
			filterLayout.setBackgroundResource(R.drawable.shsx);
			queryLayout.setBackgroundResource(R.drawable.shsx);
		}else if(areaPanelOpen == 1){
			classPanelLayout.setVisibility(View.GONE);
			areaPanelLayout.setVisibility(View.GONE);
			areaPanelOpen = 0;
			classPanelOpen = 0;
			classArrow.setImageResource(R.drawable.bt_s_1ie);
			areaArrow.setImageResource(R.drawable.bt_s_1ie);
			shadowLayout.setVisibility(View.GONE);
			filterLayout.setBackgroundResource(R.drawable.shsx);
			queryLayout.setBackgroundResource(R.drawable.shsx);
		}
		// Cleared before either branch so the first request on the new page is unfiltered.
		searchKeyword = ""; // 切换页面时清除搜索关键字
		switch (index) {
			case 0:
				// Tab 0 reset: pageCount 0 means loadPage skips its last-page check, and
				// currentPage 1 restarts paging.
				resetFilters();
				selectDataImage.setImageResource(R.drawable.discount_img);
				SessionState.pageCount = 0;
				currentPage = 1;
				currentTab = 0;
				loadFilterData();
				loadPage();
				break;
			case 1:
				resetFilters();
				selectDataImage.setImageResource(R.drawable.cooperation_img);
				// Tab 1 reset: its own counters start over, and currentTab becomes 1 so the toggle
				// guards and onActivityResult route to the cooperation data.
				cooperationPageCount = 0;
				cooperationPage = 1;
				currentTab = 1;
				// Cached cooperation conditions replace the shared option lists; with none cached,
				// a POST goes out and the lists keep whatever they held before.
				if(cooperationFilter != null){
					allAreaNames = cooperationFilter.getAllAreaOptions();
					nearNames = cooperationFilter.getNearOptions();
					districtNames = cooperationFilter.getDistricts();
					categoryNames = cooperationFilter.getCategories();
				}else{
					StringRequest request = new StringRequest(Request.Method.POST, ServiceUrls.cooperatConditionUrl,cooperationConditionListener,cooperationConditionErrorListener);
					requestQueue.add(request);
				}	
				// typeId 1 loads the plain cooperation list with every filter argument empty.
				requestShopData(1, "", "", "", "", "","");
				break;
			default:
				break;
		}		
	}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.select_data:
				// Only the page changes here. The resulting page-change callback onPageSelected(int) sets
				// currentTab and the icon again for the new page.
				switch (dataPager.getCurrentItem()) {
					case 0:
						currentTab = 1;
						selectDataImage.setImageResource(R.drawable.discount_img);
						dataPager.setCurrentItem(1);
						break;
					case 1:
						currentTab = 0;
						selectDataImage.setImageResource(R.drawable.cooperation_img);
						dataPager.setCurrentItem(0);
						break;
					default:
						break;
				}
				break;
			case R.id.search_but_rl:
				Intent i = new Intent(this,DiscountSearchActivity.class);
				startActivityForResult(i, 0);
				break;
			case R.id.shaxuan_rl:
				// Both filter buttons only open or close their panel; filtering itself starts from
				// the list item listeners.
				toggleClassPanel();
				break;
			case R.id.query_rl:
				toggleAreaPanel();
				break;
			case R.id.all_area: 
			//all
				if(filterType != 0){
					filterType = 0;
					updateAreaTabs();
					allAreaText.setBackgroundColor(whiteColor);
					nearText.setBackgroundColor(grayColor);
					areaText.setBackgroundColor(grayColor);
				}
				break;
			case R.id.near: 
			//附近
				if(filterType != 1){
					filterType = 1;
					updateAreaTabs();
					allAreaText.setBackgroundColor(grayColor);
					nearText.setBackgroundColor(whiteColor);
					areaText.setBackgroundColor(grayColor);
				}
				break;
			case R.id.area: 
			//area
				if(filterType != 2){
					filterType = 2;
					updateAreaTabs();
					allAreaText.setBackgroundColor(grayColor);
					nearText.setBackgroundColor(grayColor);
					areaText.setBackgroundColor(whiteColor);
				}				
				break;
			default:
				break;
		}		
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		Log.i("dortafen", "requestCode=" + requestCode);
		Log.i("dortafen", "resultCode=" + resultCode);
		// Only request code 0 with result code 0 and a non-null Intent is handled; anything else
		// goes straight to the superclass call.
		if(requestCode == 0 && resultCode == 0){
			if(data == null){
				return;
			}
			// resetFilters leaves searchKeyword alone, so the new keyword is set after it and is
			// the only condition sent.
			resetFilters();
			currentPage = 1;
			SessionState.pageCount = 0;
			cooperationPageCount = 0;
			cooperationPage = 1;
			// The keyword comes from the "search_content" extra and can be null when that extra is
			// missing.
			searchKeyword = data.getStringExtra("search_content");
			// The keyword goes to whichever tab is showing: page 1 of discount data, or a
			// cooperation search with typeId 2.
			if(currentTab == 0){
				requestDiscountData(String.valueOf(currentPage), "", searchKeyword, "", "", "", "");
			}else if(currentTab == 1){
				requestShopData(2, "", searchKeyword, "", "", "","");
			}			
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	//----显示区域面板
	public final void toggleAreaPanel(){
		// The guard checks discountFilter on the discount tab 0 and cooperationFilter on the
		// cooperation tab 1, so neither panel opens before its conditions have loaded.
		if(currentTab == 0){
			if(discountFilter == null){
				CommonUtils.showToast(this,"暂无筛选条件数据");
				return;
			}
		}else if(currentTab == 1){
			if(cooperationFilter == null){
				CommonUtils.showToast(this,"暂无筛选条件数据");
				return;
			}
		}
		// Toggle: an open area panel closes along with everything else; a closed one opens while
		// the class panel is forced closed, so at most one panel is visible.
		if(areaPanelOpen == 1){//区域面板已经显示
			classPanelLayout.setVisibility(View.GONE);
			areaPanelLayout.setVisibility(View.GONE);
			areaPanelOpen = 0;
			classPanelOpen = 0;
			classArrow.setImageResource(R.drawable.bt_s_1ie);
			areaArrow.setImageResource(R.drawable.bt_s_1ie);
			shadowLayout.setVisibility(View.GONE);
			filterLayout.setBackgroundResource(R.drawable.shsx);
			queryLayout.setBackgroundResource(R.drawable.shsx);
		}else if(areaPanelOpen == 0){//未显示				
			// Rebinding before showing makes the list match the current filterType and highlight
			// the stored selection.
			updateAreaTabs();
			classPanelLayout.setVisibility(View.GONE);
			areaPanelLayout.setVisibility(View.VISIBLE);
			areaPanelOpen = 1;
			classPanelOpen = 0;
			classArrow.setImageResource(R.drawable.bt_s_1ie);
			areaArrow.setImageResource(R.drawable.bt_s_1ie1);
			shadowLayout.setVisibility(View.VISIBLE);
			filterLayout.setBackgroundResource(R.drawable.shsx);
			queryLayout.setBackgroundResource(R.drawable.shsx_up);
		}
	}
	
	//----显示类型面板
	public final void toggleClassPanel(){
		if(currentTab == 0){
			if(discountFilter == null){
				CommonUtils.showToast(this,"暂无筛选条件数据");
				return;
			}
		}else if(currentTab == 1){
			if(cooperationFilter == null){
				CommonUtils.showToast(this,"暂无筛选条件数据");
				return;
			}
		}
		if(classPanelOpen == 1){//分类面板已经显示
			classPanelLayout.setVisibility(View.GONE);
			areaPanelLayout.setVisibility(View.GONE);
			classPanelOpen = 0;
			areaPanelOpen = 0;
			classArrow.setImageResource(R.drawable.bt_s_1ie);
			areaArrow.setImageResource(R.drawable.bt_s_1ie);
			shadowLayout.setVisibility(View.GONE);
			filterLayout.setBackgroundResource(R.drawable.shsx);
			queryLayout.setBackgroundResource(R.drawable.shsx);
		}else if(classPanelOpen == 0){//分类面板未显示				
			// A new adapter is built on each opening so selectedClass is highlighted; if
			// categoryNames is null the grid keeps its earlier adapter.
			if(categoryNames != null){
				classAdapter = new ClassMenuAdapter(categoryNames, selectedClass,this);
				classGridView.setAdapter(classAdapter);			
			}
			classPanelLayout.setVisibility(View.VISIBLE);
			areaPanelLayout.setVisibility(View.GONE);
			classPanelOpen = 1;
			areaPanelOpen = 0;
			classArrow.setImageResource(R.drawable.bt_s_1ie1);
			areaArrow.setImageResource(R.drawable.bt_s_1ie);
			shadowLayout.setVisibility(View.VISIBLE);
			filterLayout.setBackgroundResource(R.drawable.shsx_up);
			queryLayout.setBackgroundResource(R.drawable.shsx);
		}			
	}
	
	
	//----------------------------------------------------------------------------------------------------
	//--功能函数
	
	//----按条件请求优惠商户数据	
	public final void requestDiscountData(String pageNo,String near,String keyword,String area,String longitude,String latitude,String category){
		// Builds the filtered discount request; every argument is a String, and an empty string
		// means that condition is not set.
		String shopListUrl = CustomerUrls.queryCustomerUrl;
		
		Log.i("dortafen", "通过条件获取优惠数据  URL=" + shopListUrl);
		//----创建请求对象
		StringRequest request = new CooperationSearchRequest(this,shopListUrl, filterResponseListener, filterErrorListener,pageNo,near,keyword,area,longitude,latitude,category);
		// Sets a 10000 ms time-out on the request.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		//--显示正在更新的对话框		
		loadingDialog = CommonUtils.createLoadingDialog(this);  //显示等待的加载框
		// Each call replaces loadingDialog, so the field refers only to the most recent dialog.
		loadingDialog.show();
		requestQueue.add(request);
	}
	
	
	//-----加载下一页数据
	public final void loadNextPage(){
		// Stops paging when the current page equals the known page count. With pageCount still
		// 0, e.g. before any response, this never matches, so paging always advances.
		if(currentPage == SessionState.pageCount){
			CommonUtils.showToast(this,"已是最后一页");
			discountListView.j();
		}else{
			// currentPage is raised before any request, so the listeners see the page number that
			// was asked for.
			currentPage = currentPage + 1;	
			// Without category, area tab or keyword, the plain list path loadPage is used; any
			// single condition switches to the filtered request.
			if(filterType == 0 && selectedClass == 0 && searchKeyword.equals("")){
				loadPage();
			}else{

				String area = "";
				String near = "";
				String category = "";
				String longitude = "";
				String latitude = "";
				if(selectedClass != 0){
					// selectedClass indexes categoryNames directly. Index 0 stands for "all" and
					// sends no category, so categoryNames must be loaded before a nonzero class can
					// be chosen.
					category = (String)categoryNames.get(selectedClass);
				}
				switch (filterType) {
					case 1:
						longitude = GlobalState.longitude;
						latitude = GlobalState.latitude;
						// The "near" filter, filterType 1, also sends the stored longitude and latitude
						// along with the chosen near value.
						near = (String)nearNames.get(selectedPosition[1]);
						break;
					case 2:
						// The "area" filter, filterType 2, reads its value from districtNames. That
						// list is also the one bound by updateAreaTabs case 2, so the two lists
						// must stay in step.
						area = (String)districtNames.get(selectedPosition[1]);
						break;					
					default:
						break;
				}
				requestDiscountData(String.valueOf(currentPage), near,searchKeyword,area,longitude,latitude,category);
			}				
		}	
	}	
	
	//-----刷新
	public final void refreshData(){
		
		// Setting pageCount to 0 marks the last page as unknown, so loadPage below skips its
		// last-page check.
		currentPage = 1;
		SessionState.pageCount = 0;
		// Same choice as loadNextPage: the plain list with no conditions, otherwise a filtered
		// request for page 1 built from the stored selections.
		if(filterType == 0 && selectedClass == 0 && searchKeyword.equals("")){
			loadPage();
		}else{

			String area = "";
			String near = "";
			String category = "";
			String longitude = "";
			String latitude = "";
			if(selectedClass != 0){
				category = (String)categoryNames.get(selectedClass);
			}
			switch (filterType) {
				case 1:
					longitude = GlobalState.longitude;
					latitude = GlobalState.latitude;
					near = (String)nearNames.get(selectedPosition[1]);
					break;
				case 2:
					area = (String)districtNames.get(selectedPosition[1]);
					break;					
				default:
					break;
			}
			requestDiscountData(String.valueOf(currentPage), near,searchKeyword,area,longitude,latitude,category);
		}
	}
	
	//----刷新商户数据（优惠商户）
	public final void loadPage(){
		if(SessionState.pageCount != 0){
			
			// SessionState.pageCount holds the last page number, and 0 means it is not yet known.
			// The check runs after currentPage has been raised, so with 5 pages, reaching
			// currentPage 6 stops here without sending a request.
			if(currentPage -1 == SessionState.pageCount){
				CommonUtils.showToast(this,"已是最后一页");
				return;
			}
			
		}
		DiscountListResponseListener pageResponseListener = new DiscountListResponseListener(this, (byte) 0);
		// Plain discount list request; unlike requestDiscountData it carries no filter arguments
		// and sends failures to pageErrorListener.
		StringRequest request = new CooperationPageRequest(this,ServiceUrls.customerListUrl,pageResponseListener, pageErrorListener);
		// Volley's DefaultRetryPolicy with 10000 ms and 0 retries, so one timeout goes straight to
		// the error listener.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
		requestQueue.add(request);
	}
	
	//----请求合作商户数据，typeId：1--列表加载，2--搜索
	public final void requestShopData(int typeId,String region,String customerName,String area,String longitude,String latitude, String type){
		// typeId 1 picks the list URL and 2 the search URL; any other value leaves the URL empty.
		String cooperationUrl = "";
		if(typeId == 1){  //列表加载商家
			cooperationUrl = ServiceUrls.cooperatCustomerUrl;
		}else if(typeId == 2){//搜索商户
			cooperationUrl = ServiceUrls.cooperatCustomerCopyUrl;
		}
		
		Log.i("dortafen", "获取合作商户数据  url=" + cooperationUrl);
		//--商户数据自定义封装请求对象
		CooperationFilterRequest request = new CooperationFilterRequest(this,cooperationUrl, cooperationResponseListener, cooperationErrorListener,typeId,region,customerName,area,longitude,latitude,type);
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
		requestQueue.add(request);
	}
	
	//--------------------------------------------------------------------------------------------------
	//------常用的功能函数
	//---更新区域和邻近标签背景色
	private void updateAreaTabs(){
		
		// Highlights the tab for filterType and binds its option list; a list that is still null
		// leaves the previous adapter in place.
		switch (filterType) {
			case 0://all
				allAreaText.setBackgroundColor(whiteColor);
				nearText.setBackgroundColor(grayColor);
				areaText.setBackgroundColor(grayColor);
				if(allAreaNames != null){
					bindFilterList(allAreaNames, 0);
				}
				break;
			case 1://near
				allAreaText.setBackgroundColor(grayColor);
				nearText.setBackgroundColor(whiteColor);
				areaText.setBackgroundColor(grayColor);
				if(nearNames != null){
					bindFilterList(nearNames, 1);
				}
				break;		
			case 2://area
				allAreaText.setBackgroundColor(grayColor);
				nearText.setBackgroundColor(grayColor);
				areaText.setBackgroundColor(whiteColor);
				if(districtNames != null){
					bindFilterList(districtNames, 2);
				}
				break;			
			default:
				break;
		}
	}		
	
	//----绑定筛选项列表
	private void bindFilterList(List dataList,int tab){			
		// -1 means nothing is highlighted. With selectedPosition {1, 3}, binding nearNames as tab
		// 1 highlights row 3, while binding districtNames as tab 2 highlights none.
		int selectedIndex = -1;
		if(selectedPosition[0] == tab){//与点击的button一致	
			selectedIndex = selectedPosition[1];
		}			
		// A new adapter is made on every bind, built with this activity and the highlight index.
		areaAdapter = new ClassMenuAdapter(dataList, selectedIndex,this);
		dataListView.setAdapter(areaAdapter);
	}
	
	
	public final void loadFilterData(){
		// The four option lists are shared by both tabs; this copies the discount set, and
		// onPageSelected case 1 copies the cooperation set the same way.
		if(discountFilter != null){
			allAreaNames = discountFilter.getAllAreaOptions();
			nearNames = discountFilter.getNearOptions();
			districtNames = discountFilter.getDistricts();
			categoryNames = discountFilter.getCategories();
		}else{
			// A POST with no body parameters; the lists are not touched in this method.
			StringRequest request = new StringRequest(Request.Method.POST, CustomerUrls.administratorConditionUrl,discountConditionListener,discountConditionErrorListener);
			requestQueue.add(request);
		}
	}
	
	/**
	 * Returns category, area tab and selected item to their start values and restores both header
	 * titles; callers must reset paging and searchKeyword themselves.
	 */
	private void resetFilters(){
		selectedClass = 0;
		filterType = 0;
		selectedPosition[0] = 0;
		selectedPosition[1] = 0;
		areaButton.setText(getString(R.string.area));
		classButton.setText(getString(R.string.class_text));
	}
	
	/**
	 * Public with a single View parameter, the form Android needs for a handler named in a layout
	 * onClick attribute.
	 */
	public void userLogin(View v){
		Intent i = new Intent(this,LoginActivity.class);
		startActivity(i);
	}	
	
	/**
	 * Same handler form as userLogin; it opens RequestTJTCardActivity without waiting for a
	 * result.
	 */
	public void toRequestTJT(View v){
		Intent loginIntent = new Intent(this, RequestTJTCardActivity.class);
		startActivity(loginIntent);
	}


    
}
