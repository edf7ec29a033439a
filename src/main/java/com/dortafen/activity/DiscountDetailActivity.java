package com.dortafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.ProductInfo;
import com.dortafen.state.GlobalState;
import com.dortafen.state.SessionState;
import com.dortafen.util.CommonUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;

/**
 * 优惠信息详细页面
 * 
 */
public class DiscountDetailActivity extends Activity {

	private ImageView backButton;
	private ImageView loginButton;
	private ImageView companyImage;
	private RelativeLayout handlerLayout;

	private TextView companyName;
	private TextView addressText;
	private TextView phoneText;
	private ImageView discountInfoImage1;
	private ImageView discountInfoImage2;
	private TextView discountInfoText;
	private TextView discountInfo1Text;
	private TextView companyInfoText;

	private ScrollView scrollView;

	// 图片加载配置
	private ImageLoaderConfiguration loaderConfiguration;

	private final String logTag = "dortafen";
	String location = "";
	// 公司名称
	String companyNameText = "";

	public void back(View view) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discount_detail_layout);
		this.scrollView = (ScrollView) findViewById(R.id.scrollview);
		// Checked again on every resume, so it follows state changes made on other screens.
		this.scrollView
				.setOnTouchListener(new ScrollViewTouchListener(this));

		this.loaderConfiguration = new ImageLoaderConfiguration.Builder(DiscountDetailActivity.this)
				.threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		ImageLoader.getInstance().init(loaderConfiguration);

		this.backButton = (ImageView) findViewById(R.id.back_but);
		this.loginButton = (ImageView) findViewById(R.id.login_but);
		this.handlerLayout = (RelativeLayout) findViewById(R.id.handler_rl);
		this.companyName = (TextView) findViewById(R.id.company_name);
		this.companyImage = (ImageView) findViewById(R.id.company_img);
		this.addressText = (TextView) findViewById(R.id.address_text);
		this.addressText
				.setOnClickListener(new MapLocationClickListener(this));
		this.phoneText = (TextView) findViewById(R.id.phone_text);

		this.discountInfoImage1 = (ImageView) findViewById(R.id.discount_info_img_1);
		this.discountInfoImage2 = (ImageView) findViewById(R.id.discount_info_img_2);
		this.discountInfoText = (TextView) findViewById(R.id.discount_info_text);
		this.discountInfo1Text = (TextView) findViewById(R.id.discount_info_1_text);
		this.companyInfoText = (TextView) findViewById(R.id.company_info_text);

		// 优惠详细
		if (SessionState.currentItem != null) {
			// Only runs when an item was placed in SessionState.currentItem before this screen
			// opened; onDestroy clears it when the screen closes, so it has to be set again before
			// every launch.
			ProductInfo discountItem = SessionState.currentItem;
			ImageLoader.getInstance().displayImage(discountItem.getImageUrl(),
					this.companyImage);
			// The company name comes from getName() and is also kept in companyNameText; keep
			// the two in step if the getter changes.
			companyName.setText(discountItem.getName());
			this.companyNameText = discountItem.getName();
			addressText.setText(discountItem.getAddress());
			phoneText.setText(discountItem.getPhone());
			discountInfoImage1
					.setImageResource(R.drawable.im_biaoqian1);
			this.discountInfoText.setText(discountItem.getDiscount());
			companyInfoText.setText(discountItem.getSummary());

			// The address is read as "a,b" coordinates; any other field count skips the location
			// calculation and leaves location as "".
			String[] coordinates = discountItem.getCoordinates()
					.split(",");
			Log.i(logTag, "优惠详细  经纬度=" + discountItem.getCoordinates());

			if (coordinates.length == 2) {
				try {
					// Part 1 goes in as the first argument and part 0 as the second, so the stored
					// order is the reverse of the call order.
					this.location = CommonUtils.bd09ToGcj02(
							Double.parseDouble(coordinates[1]),
							Double.parseDouble(coordinates[0]));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}

		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared item when the screen closes, so a later instance cannot show stale data;
		// a configuration change keeps it for the recreated screen.
		if (isFinishing()) {
			SessionState.currentItem = null;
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
		// loginStatus 1 hides the login button and handler bar, 0 shows them; any other value
		// leaves them as they are.
		if (GlobalState.loginStatus == 1) {
			this.loginButton.setVisibility(View.GONE);
			this.handlerLayout.setVisibility(View.GONE);
		} else if (GlobalState.loginStatus == 0) {
			this.loginButton.setVisibility(View.VISIBLE);
			this.handlerLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * 跳转到申请卡页面
	 * 
	 * @param view
	 */
	public void toRequestTJT(View view) {
		Intent toRequestTJTCard = new Intent(this,
				RequestTJTCardActivity.class);
		startActivity(toRequestTJTCard);
	}

	/**
	 * 用户登录
	 * 
	 * @param view
	 */
	public void userLogin(View view) {
		Intent loginIntent = new Intent(this, LoginActivity.class);
		startActivity(loginIntent);
	}

}
