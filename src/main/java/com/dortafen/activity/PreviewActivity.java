/*
 * Runs a two-page screen: page 0 lists discounted merchants with a category panel and an area
 * panel for filtering, and page 1 lists messages. onCreate inflates both pages, looks up their
 * views, wires the click and list listeners, and starts loading the filter options. Page switches,
 * search results, refresh and load-more all end in one of three request builders (loadDiscounts,
 * loadDiscountsByConditions, loadMessages). Each of these shows a fresh loading dialog and queues
 * the request on the shared Volley queue. The filter state (filterTab, classIndex,
 * selectedIndices, searchKeyword) and the paging counters are shared fields that decide between an
 * unconditioned query and a conditioned query.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.example.meijiahui.R;
import com.dortafen.adapter.ClassMenuAdapter;
import com.dortafen.adapter.DiscountAdapter;
import com.dortafen.api.CustomerUrls;
import com.dortafen.api.NoticeUrls;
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
import com.umeng.analytics.MobclickAgent;

import zrc.widget.ZrcListView;

  //商家优惠显示
public class PreviewActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * White marks the active area tab and light grey the other two; updateTabColors and onClick
     * apply these colors.
     */
    private static final int selectedColor = Color.parseColor("#ffffff"); 
    private static final int unselectedColor = Color.parseColor("#e8e8e8");

    private ImageView backButton;
    private TextView titleText;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    /** 页面列表 */
    private List pageViews;
    /** 分类导航栏 */
    TextView classButton, areaButton;
    /**
     * The three tabs of the area panel; clicks on them set filterTab to 0, 1 and 2 respectively.
     */
    private TextView allAreaView, nearView, areaView;
    private ImageView classImage, areaImage;
    /**
     * The toggle methods show at most one of these two drop-down panels at a time, always setting
     * the other one to GONE.
     */
    private RelativeLayout classLayout, areaLayout;
    /**
     * Their backgrounds switch between shsx and shsx_up so the button of the open panel looks
     * different.
     */
    private RelativeLayout classFilterButton, areaFilterButton;
    private RelativeLayout searchButton;
    private GridView classGrid;
    /**
     * Shows the option list of the current area tab; showListItems replaces its adapter rather
     * than updating the old one.
     */
    private ListView dataList;
    private ClassMenuAdapter listAdapter;
    private ClassMenuAdapter classGridAdapter;
    /**
     * Wraps the discounts list and is also given httpQueue.
     */
    DiscountAdapter discountAdapter;
    
    private Display display;
    private final String logTag = "dortafen";
    /** 分类菜单打开标识  1为打开  0或其他为关闭 **/
    private int classPanelOpen = 0;
    /** 区域菜单打开标识  1为打开  0或其他为关闭 **/
    private int areaPanelOpen = 0;
    /** 区域过滤标签：0为全部 1为附近 2为地区**/
    int filterTab = 0;
    /** 分类索引 **/
    int classIndex = 0;
    /** 记录地区和附近选择的项目索引信息 **/
    int[] selectedIndices = new int[2];
    /** 是否含有筛选条件，默认为0没有**/
    int hasFilter = 0;
    /**输入的搜索内容**/
    String searchKeyword = "";
    
    //数据列表
    List discounts;
    public List messageList;
    
    /**
     * When non-null, loadFilterData copies all four option lists from it instead of sending a
     * request. The toggle methods refuse to open a panel while it is null and hasFilter is 1.
     */
    ShopListResult shopResult;
    
    /** 分页有关参数 **/
    int currentPage = 1;
    /**
     * Zero means the page count is not known yet, and loadDiscounts then never blocks a request;
     * refreshDiscounts resets it to 0.
     */
    int totalPages = 0;
    /**
     * Paging for the message page; onPageSelected resets these to page 1 and 0 total before every
     * loadMessages call.
     */
    int messageCurrentPage = 1;
    int messageTotalPages = 0;
    
    private RelativeLayout discountNullLayout;
    private RelativeLayout messageNullLayout;
    ZrcListView discountListView;
    ZrcListView messageListView;
    
    /**
     * Inflated once in onCreate and added to pageViews in this order, so pager position 0 is the
     * discount page and position 1 is the message page.
     */
    private View discountView;
    private View messageView;
    
    private WindowManager windowManager;
    private int screenWidth;
    /**
     * Each filter panel is given half of this height, e.g. 1280 px gives 640 px panels.
     */
    private int screenHeight;
    
    /**
     * Replaced by a new dialog on every load call, so it refers only to the most recent request's
     * dialog.
     */
    Dialog loadingDialog;
    /**
     * Created in onCreate before loadFilterData runs, because that method may add a request to it;
     * every request in this class goes through this one queue.
     */
    private RequestQueue httpQueue;
    
    /** 弹出窗口的选项发生变化时通过此方法改变显示的数据列表**/
    private void showListItems(List list, int selectedTab){
    	// -1 leaves every row unhighlighted. selectedIndices holds the tab in [0] and the row in
    	// [1], so the saved row is highlighted only when the list belongs to that tab. For
    	// example, with {1, 3}, showing nearbyList for tab 1 highlights row 3, while districtList
    	// for tab 2 highlights nothing.
    	int selectedIndex = -1;
    	if(selectedIndices[0] == selectedTab){
    		selectedIndex = selectedIndices[1];
    	}
    	listAdapter = new ClassMenuAdapter(list, selectedIndex, this);
    	dataList.setAdapter(listAdapter);
    }
    
    /** 重置筛选条件 **/
    private void resetFilters(){
    	// Brings the area filter back to tab 0 and the category back to index 0. It leaves
    	// searchKeyword, hasFilter and the page counters unchanged, so callers reset those
    	// themselves.
    	classIndex = 0;
        filterTab = 0;
        selectedIndices[0] = 0;
        selectedIndices[1] = 0;
        areaButton.setText(getString(R.string.area));
        classButton.setText(getString(R.string.class_text));
    }
    
    /** 更改筛选选项屏幕显示颜色 **/
    private void updateTabColors(){
    	// filterTab values outside 0 to 2 change neither the colors nor the list. When the tab's
    	// list is null, dataList keeps whatever adapter it had before.
    	switch(filterTab){
        case 0:
            allAreaView.setBackgroundColor(selectedColor);
            nearView.setBackgroundColor(unselectedColor);
            areaView.setBackgroundColor(unselectedColor);
            if(allAreaList != null){
            	showListItems(allAreaList,  0);
            }
            break;
        case 1:
            allAreaView.setBackgroundColor(unselectedColor);
            nearView.setBackgroundColor(selectedColor);
            areaView.setBackgroundColor(unselectedColor);
            if(nearbyList != null){
            	showListItems(nearbyList, 1);
            }
            break;
        case 2:
            allAreaView.setBackgroundColor(unselectedColor);
            nearView.setBackgroundColor(unselectedColor);
            areaView.setBackgroundColor(selectedColor);
            if(districtList != null){
            	showListItems(districtList, 2);
            }
            break;
    	}
    }
    
    /** 获取筛选条件数据 **/
    List allAreaList;
    List nearbyList;
    List districtList;
    List classList;
    private void loadFilterData(){
    	// Filter lists are taken from the cached shopResult when there is one; otherwise they are
    	// requested, and filterSuccessListener is expected to fill them in.
    	if(shopResult != null){
    		allAreaList = shopResult.getAllAreaOptions();
        	nearbyList = shopResult.getNearOptions();
        	districtList = shopResult.getDistricts();
    		classList = shopResult.getCategories();
    	}else{
    		// Sent as a POST with no extra parameters; the filter lists are left as they are until
    		// filterSuccessListener handles the reply.
    		httpQueue.add(new StringRequest(Request.Method.POST, CustomerUrls.administratorConditionUrl, filterSuccessListener, filterErrorListener));
    	}
    }
    
    /** 区域列表项单击事件 **/
    private AdapterView.OnItemClickListener areaItemListener = new PreviewFilterItemClickListener(this);
	
	//添加分类导航点击事件
	private AdapterView.OnItemClickListener classItemListener = new CategoryItemClickListener(this);
    
	//数据加载监听
    private Response.Listener<String> discountSuccessListener = new FilterResponseListener(this);

    //网络错误监听
    private Response.ErrorListener discountErrorListener = new DiscountErrorListener(this);
    /**
     * Used by loadDiscounts, while discountErrorListener handles loadDiscountsByConditions, so the
     * two kinds of discount query report errors separately.
     */
    private Response.ErrorListener loadErrorListener = new DiscountTimeoutErrorListener(this);
    
    /**
     * onCreate attaches these three to discountListView: discountRefreshListener through a(...),
     * discountLoadListener through b(...) and the item listener through a(...).
     */
    private zrc.widget.aa discountRefreshListener = new LoadMoreListener(this);
	private zrc.widget.aa discountLoadListener = new RefreshListener(this);
	private zrc.widget.x discountItemClickListener = new DiscountItemClickListener(this);

	
    /**
     * Sends the unconditioned discount query. It stops only when a page count is known and
     * currentPage has moved one past it. For example, with totalPages 3 and currentPage 4 it shows
     * the last-page toast and sends nothing; with totalPages 0 it always sends.
     */
    public final void loadDiscounts(){
    	if(totalPages != 0 && currentPage - 1 == totalPages){
            com.dortafen.util.CommonUtils.showToast(this, "已是最后一页");
        }else{
        	// A new response listener is created for each request, with the byte argument 0.
        	StringRequest request = new PreviewListRequest(this,com.dortafen.api.CustomerUrls.queryCustomerUrl,new DiscountListResponseListener2(this, (byte) 0),loadErrorListener);
            // A 10 second timeout with zero retries, so a slow reply is reported once through
            // loadErrorListener instead of being re-sent.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            loadingDialog = com.dortafen.util.CommonUtils.createLoadingDialog(this);
            loadingDialog.show();
            httpQueue.add(request);
        }
    }
    
    
    /**
     * Every condition is passed as a string, and an unused condition is passed as an empty string.
     * The page number is sent in decimal, e.g. page 2 as "2".
     */
    public final void loadDiscountsByConditions(String page,
    		String nearby,String searchKeyword,
    		String area,String longitude,
    		String latitude,String category
    		){
        Log.i(logTag, "通过条件获取优惠数据  URL=" + CustomerUrls.queryCustomerUrl);
         StringRequest apiRequest = new PreviewSearchRequest(this, CustomerUrls.queryCustomerUrl,discountSuccessListener, discountErrorListener,
        		 page,nearby,searchKeyword,area,longitude,latitude,category);
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        loadingDialog = CommonUtils.createLoadingDialog(this);
        loadingDialog.show();
        httpQueue.add(apiRequest);
    }
    //消息请求结果
    private zrc.widget.aa messageRefreshListener = new ResetRefreshListener(this);
	private zrc.widget.aa messageLoadListener = new PreviewLoadMoreListener(this);
	private zrc.widget.x messageItemClickListener = new PreviewListItemClickListener(this);
	
	private Response.Listener<String> messageSuccessListener = new PreviewListLoadListener(this);
	private Response.ErrorListener messageErrorListener = new PreviewListErrorListener(this);
    
	/**
	 * Shows a loading dialog and queues the message request. It does not check messageTotalPages
	 * itself.
	 */
	public final void loadMessages(){
		StringRequest request = new PreviewPageRequest(this, NoticeUrls.noticeMessageUrl, messageSuccessListener,messageErrorListener);
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	    loadingDialog = CommonUtils.createLoadingDialog(this);
	    loadingDialog.show();
	    httpQueue.add(request);
	}
	
    /**
     * The two branches close the panels in the same way, so having either panel open leads to a
     * full reset of both panels, both flags and all four icons and backgrounds before the page
     * content loads.
     */
    @Override
	public final void onPageSelected(int position) {
		//切换页面时关闭筛选菜单并加载对应页面的数据
		if(classPanelOpen==1){
			classLayout.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);
            classPanelOpen = 0;
            areaPanelOpen = 0;
            classImage.setImageResource(R.drawable.bt_s_1ie);
            areaImage.setImageResource(R.drawable.bt_s_1ie);
            classFilterButton.setBackgroundResource(R.drawable.shsx);
            areaFilterButton.setBackgroundResource(R.drawable.shsx);
		}else if(areaPanelOpen == 1){
			classLayout.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);
            areaPanelOpen = 0;
            classPanelOpen = 0;
            classImage.setImageResource(R.drawable.bt_s_1ie);
            areaImage.setImageResource(R.drawable.bt_s_1ie);
            classFilterButton.setBackgroundResource(R.drawable.shsx);
            areaFilterButton.setBackgroundResource(R.drawable.shsx);
		}
		// Only positions 0 and 1 exist in pageViews, and any other position changes only the
		// panels.
		switch (position) {
		case 1:
			titleText.setText("消息中心");
			messageTotalPages = 0;
			messageCurrentPage = 1;
			loadMessages();
			break;
		case 0:
			titleText.setText("优惠商户");
			// Order matters here: filters and paging are cleared and hasFilter is set to 0 before
			// the filter data and page 1 are requested. With currentPage at 1, loadDiscounts'
			// last-page check cannot block, because that check needs a nonzero totalPages equal to
			// 0.
			resetFilters();
			// SessionState.pageCount is cleared together with currentPage whenever the discount list
			// starts again from page 1.
			SessionState.pageCount = 0;
			currentPage = 1;				
			hasFilter = 0;
			loadFilterData();
			loadDiscounts();
			break;
		}
	}

	/**
	 * Required by ViewPager.OnPageChangeListener; scroll progress and scroll state are not used
	 * here.
	 */
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Handles the reply to the POST that loadFilterData sends when no cached shopResult exists.
	 */
	public Response.Listener<String> filterSuccessListener = new PreviewFilterLoadListener(this);
    //解析类别错误
	public Response.ErrorListener filterErrorListener = new PreviewFilterErrorListener(this);

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids not listed here are ignored.
		switch (v.getId()) {
		//返回键
		case R.id.back_but:
			// SessionState.currentItem is cleared before the activity finishes.
			SessionState.currentItem = null;
			finish();
			break;
		//搜索键
		case R.id.search_but_rl:
			Intent intent = new Intent(PreviewActivity.this, DiscountSearchActivity.class);
			// Request code 0 is the only code that onActivityResult acts on.
			startActivityForResult(intent, 0);
			break;
		//类别筛选
		case R.id.shaxuan_rl:
			toggleClassPanel();
			break;
		//地址筛选
		case R.id.query_rl:
			toggleAreaPanel();
			break;
		//所有区域
		case R.id.all_area:
			// Clicking the tab that is already active does nothing, so the list and colors stay as
			// they are; otherwise updateTabColors also swaps dataList to the new tab's options.
			if(filterTab != 0){
				filterTab = 0;
				updateTabColors();
				allAreaView.setBackgroundColor(selectedColor);
	            nearView.setBackgroundColor(unselectedColor);
	            areaView.setBackgroundColor(unselectedColor);
			}
			break;
		//附近
		case R.id.near:
			if(filterTab != 1){
				filterTab = 1;
				updateTabColors();
				allAreaView.setBackgroundColor(unselectedColor);
	            nearView.setBackgroundColor(selectedColor);
	            areaView.setBackgroundColor(unselectedColor);
			}
			break;
		//地区
		case R.id.area:
			if(filterTab != 2){
				filterTab = 2;
				updateTabColors();
				allAreaView.setBackgroundColor(unselectedColor);
				nearView.setBackgroundColor(unselectedColor);
				areaView.setBackgroundColor(selectedColor);
			}
			break;
		}
	}
    //返回新数据调用
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Acts only on requestCode 0 with resultCode 0 and a non-null Intent. The filters are then
    	// cleared and page 1 is queried with only the returned keyword. When hasFilter is not 0
    	// the keyword is stored without a request, and loadNextPage and refreshDiscounts use it
    	// later.
    	super.onActivityResult(requestCode, resultCode, data);
    	String requestString = "requestCode=" + requestCode;  
		Log.i(logTag, requestString);
		requestString = "resultCode=" + resultCode;
		Log.i(logTag, requestString);
		if(requestCode == 0 && resultCode == 0){
			if(data != null){
				resetFilters();
				currentPage = 1;
				SessionState.pageCount = 0;
				searchKeyword = data.getStringExtra("search_content"); // 根据标签索取
				if(hasFilter == 0){
					loadDiscountsByConditions(String.valueOf(currentPage),"",
							searchKeyword,"","","","");
				}
			}
		}
	}
	/** 分类菜单点击事件 **/
	public final void toggleClassPanel(){
		if(hasFilter == 1 && shopResult == null){
			CommonUtils.showToast(this, "暂无筛选条件数据");
		}else{
			if(classPanelOpen == 1){
            	classLayout.setVisibility(View.GONE);
            	areaLayout.setVisibility(View.GONE);
            	classPanelOpen = 0;
            	areaPanelOpen = 0;
            	classImage.setImageResource(R.drawable.bt_s_1ie);
            	areaImage.setImageResource(R.drawable.bt_s_1ie);
            	classFilterButton.setBackgroundResource(R.drawable.shsx);
            	areaFilterButton.setBackgroundResource(R.drawable.shsx);
            }else if(classPanelOpen == 0){
            	Log.i(logTag, "classList=" + classList.size());
            	if(classList != null){
            		// The grid gets a new adapter each time it opens, so the row marked is
            		// whatever classIndex holds at that moment.
            		classGridAdapter = new ClassMenuAdapter(classList, classIndex, this);
            		classGrid.setAdapter(classGridAdapter);
            	}
            	
            	classLayout.setVisibility(View.VISIBLE);
            	areaLayout.setVisibility(View.GONE);
            	classPanelOpen = 1;
            	areaPanelOpen = 0;
            	classImage.setImageResource(R.drawable.bt_s_1ie1);
            	areaImage.setImageResource(R.drawable.bt_s_1ie);
            	classFilterButton.setBackgroundResource(R.drawable.shsx_up);
            	areaFilterButton.setBackgroundResource(R.drawable.shsx);
            }
		}
	}
	
	 //附近菜单显示界面
	/** 区域菜单点击事件 **/
	public final void toggleAreaPanel(){
		if(hasFilter == 1 && shopResult == null){
			CommonUtils.showToast(this, "暂无筛选条件数据");
		}else{
			if(areaPanelOpen == 1){
			    classLayout.setVisibility(View.GONE);
				areaLayout.setVisibility(View.GONE);
				areaPanelOpen = 0;
				classPanelOpen = 0;
				classImage.setImageResource(R.drawable.bt_s_1ie);
				areaImage.setImageResource(R.drawable.bt_s_1ie);
	        	classFilterButton.setBackgroundResource(R.drawable.shsx);
	        	areaFilterButton.setBackgroundResource(R.drawable.shsx);
			}else if(areaPanelOpen == 0){
	            updateTabColors();
	            classLayout.setVisibility(View.GONE);
	            areaLayout.setVisibility(View.VISIBLE);
	            areaPanelOpen = 1;
	            classPanelOpen = 0;
	            classImage.setImageResource(R.drawable.bt_s_1ie);
	            areaImage.setImageResource(R.drawable.bt_s_1ie1);
	            classFilterButton.setBackgroundResource(R.drawable.shsx);
	            areaFilterButton.setBackgroundResource(R.drawable.shsx_up);
			}
		}
	}
	//下一页显示
	public final void loadNextPage(){
		// At the last known page it shows the toast, calls discountListView.j() and leaves
		// currentPage unchanged.
		if(currentPage == totalPages){
            com.dortafen.util.CommonUtils.showToast(this, "已是最后一页");
            discountListView.j();
        }else{
        	// The increment happens before the request is built, so the request asks for the next
        	// page, e.g. currentPage 2 of 5 becomes 3.
        	currentPage++;
            // With no area tab, no category and an empty keyword, the plain query is used; any one
            // of these conditions switches to the conditioned query.
            if(filterTab == 0 && classIndex == 0 && searchKeyword.equals("")){
                loadDiscounts();
            }else{
            	String district = "";
            	String nearby = "";
            	String longitude = "";
            	String latitude = "";
            	String category = "";
            	// Category index 0 sends no category; any other index sends that entry of
            	// classList.
            	if(classIndex != 0){
            		category = (String)classList.get(classIndex);
            	}
                // Tab 1 sends the stored longitude and latitude together with the chosen nearby
                // option. Tab 2 sends only the chosen district, and tab 0 sends neither.
                switch (filterTab){
                case 1:
                	longitude=GlobalState.longitude;
                	latitude=GlobalState.latitude;
                	nearby = (String)nearbyList.get(selectedIndices[1]);
                	break;
                case 2:
                	district = (String)districtList.get(selectedIndices[1]);
                	break;
                }
            	loadDiscountsByConditions(
        				String.valueOf(currentPage),
        				nearby,
        				searchKeyword,
        				district,
        				longitude,
        				latitude,
        				category
        				);
            	}
            }
	}
	
	//再次显示
	public final void refreshDiscounts(){
			// Same choice of query as loadNextPage, but the paging is reset first: with totalPages
			// at 0 the plain query's last-page check cannot block, and the first page is requested
			// again.
			totalPages = 0;
			currentPage = 1;
	       	if(filterTab == 0 && classIndex == 0 && searchKeyword.equals("")){
	       		loadDiscounts();
	        }else{
	            String district = "";
	            String nearby = "";
	            String longitude = "";
            	String latitude = "";
            	String category = "";
            	if(classIndex != 0){
            		category = (String)classList.get(classIndex);
            	}
	            switch (filterTab){
	            case 1:
	            	longitude=GlobalState.longitude;
                	latitude=GlobalState.latitude;
	            	nearby = (String)nearbyList.get(selectedIndices[1]);
	            	break;
	            case 2:
	            	district = (String)districtList.get(selectedIndices[1]);
	            	break;
	            }
	            loadDiscountsByConditions(
	    				String.valueOf(currentPage),
	    				nearby,
	    				searchKeyword,
	    				district,
	    				longitude,
	    				latitude,
	    				category
	    				);
	        }
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_layout);
        // The screen size is read once here in pixels and used only to size the two filter panels.
        windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        
        // The queue and the four filter lists are created before loadFilterData is called at the
        // end of setup. This keeps the lists non-null until option data arrives.
        this.httpQueue = Volley.newRequestQueue(this);
        allAreaList = new ArrayList();
        nearbyList = new ArrayList();
    	districtList = new ArrayList();
    	classList = new ArrayList();
        viewPager = (ViewPager)findViewById(R.id.preview_viewpager);
        // The activity registers itself as the page change listener; onPageSelected(int) is called on each page
        // switch.
        viewPager.setOnPageChangeListener(this);
                
        pageViews = new ArrayList();
        
        discountView = getLayoutInflater().inflate(R.layout.preview_discount_layout, null);
        messageView = getLayoutInflater().inflate(R.layout.preview_message_layout, null);
        
        pageViews.add(discountView);
        pageViews.add(messageView);
        
        // The pager shows pageViews in list order: the discount page first, then the message page.
        pagerAdapter = new com.dortafen.activity.ImagePagerAdapter(this,
                    pageViews);
        viewPager.setAdapter(pagerAdapter);
        
        // The panels and filter controls are looked up inside discountView, not in the activity
        // layout; only back_but and title_text come from the activity's own layout.
        classLayout = (RelativeLayout)discountView.findViewById(R.id.class_rl);
        ViewGroup.LayoutParams params = classLayout.getLayoutParams();  
        params.height = screenHeight / 2; //设置高度为屏幕的一半    
        classLayout.setLayoutParams(params);  
        
        areaLayout = (RelativeLayout)discountView.findViewById(R.id.area_rl);
        params = areaLayout.getLayoutParams();  
        params.height = screenHeight / 2; //设置高度为屏幕的一半    
        areaLayout.setLayoutParams(params);  
        
                
        classFilterButton = (RelativeLayout)discountView.findViewById(R.id.shaxuan_rl);
        classFilterButton.setOnClickListener(this);
        areaFilterButton = (RelativeLayout)discountView.findViewById(R.id.query_rl);
        areaFilterButton.setOnClickListener(this);
        searchButton = (RelativeLayout)discountView.findViewById(R.id.search_but_rl);
        searchButton.setOnClickListener(this);
        
        classButton = (TextView)discountView.findViewById(R.id.class_but);
        areaButton = (TextView)discountView.findViewById(R.id.area_but);
        
        allAreaView = (TextView)discountView.findViewById(R.id.all_area);
        allAreaView.setOnClickListener(this);
        nearView = (TextView)discountView.findViewById(R.id.near);
        nearView.setOnClickListener(this);
        areaView = (TextView)discountView.findViewById(R.id.area);
        areaView.setOnClickListener(this);
        
        classImage = (ImageView) discountView.findViewById(R.id.class_img);
        areaImage = (ImageView)discountView.findViewById(R.id.area_img);
        dataList = (ListView)discountView.findViewById(R.id.data_list);
        dataList.setDivider(null);
        // Rows of the area option list go to areaItemListener, and cells of the category grid go
        // to classItemListener.
        dataList.setOnItemClickListener(areaItemListener);
        classGrid = (GridView)discountView.findViewById(R.id.class_list);
        classGrid.setOnItemClickListener(classItemListener);
        discountListView = (ZrcListView)discountView.findViewById(R.id.discount_listview);
        messageListView = (ZrcListView)messageView.findViewById(R.id.message_listview);
        discountNullLayout = (RelativeLayout)discountView.findViewById(R.id.discount_null_rl);
        messageNullLayout = (RelativeLayout)messageView.findViewById(R.id.message_null_rl);
        //条件，空列表布局添加
        discountListView.a(discountNullLayout);
        messageListView.a(messageNullLayout);
        //下拉
        zrc.widget.g headerView = new zrc.widget.g(this);
		headerView.c();
		headerView.d();
		zrc.widget.f footerView = new zrc.widget.f(this);
		footerView.b();
		discountListView.g(0);
		discountListView.b(new BitmapDrawable(BitmapFactory.decodeResource(
				getResources(), R.drawable.listview_divider_img)));
		discountListView.a(headerView);
		discountListView.a(footerView);
		discountListView.q();
		discountListView.r();
		discountListView.a(discountRefreshListener);
		discountListView.b(discountLoadListener);
		discountListView.a(discountItemClickListener);

		messageListView.g(0); 
		messageListView.b(new BitmapDrawable(BitmapFactory.decodeResource(
				getResources(), R.drawable.listview_divider_img)));
		messageListView.a(headerView);
		messageListView.a(footerView);
		messageListView.q();
		messageListView.r();
		messageListView.a(messageRefreshListener);
		messageListView.b(messageLoadListener);
		messageListView.a(messageItemClickListener);
        // Both lists are created here, before DiscountAdapter wraps discounts further down.
        discounts = new ArrayList();
        messageList = new ArrayList();
        
        backButton = (ImageView)findViewById(R.id.back_but);
        backButton.setOnClickListener(this);
        
        titleText = (TextView)findViewById(R.id.title_text);
        loadFilterData();   
        discountAdapter = new DiscountAdapter(this, discounts, httpQueue);
        discountListView.a(discountAdapter);
        discountListView.k();
        // Built with only the activity, unlike DiscountAdapter, which is given its list and the
        // request queue.
        messageAdapter = new MessageListAdapter(this);
        messageListView.a(messageAdapter);		
    }

	MessageListAdapter messageAdapter;
	
    @Override
	protected void onPause() {
		// MobclickAgent.onPause here and MobclickAgent.onResume in onResume are called in pairs
		// with the activity lifecycle, for the Umeng analytics session.
		super.onPause();
			MobclickAgent.onPause(this);
	}
    
    @Override
	protected void onResume() {
		super.onResume();
			MobclickAgent.onResume(this);
	}
}
