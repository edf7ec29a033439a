/*
 * Shows one financial product, passed as an OrderInfo in the "financingBean" Serializable extra.
 * onCreate binds the views, fills in the publisher name, annual return, term and minimum
 * investment, renders the product's HTML body in a WebView and loads the publisher logo through
 * FinalBitmap. onResume shows or hides the login button and handler bar from
 * GlobalState.loginStatus, checked again each time the screen comes back. toBuy hands a fixed web
 * address to the system viewer, and the other two click handlers open the card request and login
 * screens.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.model.OrderInfo;
import com.dortafen.state.GlobalState;

import net.tsz.afinal.FinalBitmap;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

/**
 * 理财购买内部界面
 * 
 */
public class FinancingDetailsActivity extends Activity {

	private ImageView backButton;
	private ImageView loginButton;
	private RelativeLayout handlerLayout;
	private TextView companyName;
	private TextView investmentTermText;
	private TextView annualizedReturnText;
	private TextView investmentAmountText;
	private WebView companyInfoWebView;
	private ImageView buyButton;
	// 理财
	private OrderInfo financing;

	// 加载网络图片
	private FinalBitmap imageLoader;
	private RequestQueue requestQueue;
	private ImageView publishLogo;

	public void back(View view) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financing_details_layout);
		this.requestQueue = Volley.newRequestQueue(this);
		this.imageLoader = FinalBitmap.create(this);
		// The same drawable is set for loading and for failure, so the logo slot shows this
		// picture while loading and after a failed load.
		this.imageLoader.configLoadfailImage(R.drawable.im_youhuishenghu_pic_1);
		this.imageLoader.configLoadingImage(R.drawable.im_youhuishenghu_pic_1);

		this.handlerLayout = (RelativeLayout) findViewById(R.id.handler_rl);
		this.backButton = (ImageView) findViewById(R.id.back_but);
		this.loginButton = (ImageView) findViewById(R.id.login_but);

		this.companyName = (TextView) findViewById(R.id.company_name);
		this.annualizedReturnText = (TextView) findViewById(R.id.annualized_return_text);
		this.investmentTermText = (TextView) findViewById(R.id.investment_term_text);
		this.investmentAmountText = (TextView) findViewById(R.id.investment_amount_text);
		this.companyInfoWebView = (WebView) findViewById(R.id.company_info_text);
		// SINGLE_COLUMN moves the body content into one column as wide as the view.
		this.companyInfoWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		this.buyButton = (ImageView) findViewById(R.id.buy_but);
		this.publishLogo = (ImageView) findViewById(R.id.publish_logo);
		// Without the extra, financing stays null and the text views keep their layout defaults.
		if (getIntent() != null) {
			this.financing = (OrderInfo) getIntent().getSerializableExtra(
					"financingBean");
			if (this.financing != null) {
				Log.i("dortafen", "" + this.financing.getLogoFile());
				// The investment amount is given in units of ten thousand.
				this.companyName.setText(this.financing.getPublishName());
				// 年化收益
				this.annualizedReturnText.setText(this.financing
						.getAnnualizedReturn()
						+ "%");
				// 投资期限
				this.investmentTermText.setText(this.financing
						.getInvestmentTerm() + "个月");
				// 投资金额
				if (Double.parseDouble(this.financing.getInvestmentAmount()) < 1) {
					// Amounts below 1 are shown in yuan, and the int cast drops any fraction:
					// "0.5" gives 5000元起投 and "0.25" gives 2500元起投.
					this.investmentAmountText.setText((int) (Double
							.parseDouble(this.financing.getInvestmentAmount()) * 10000)
							+ "元起投");
				} else {
					// Amounts of 1 or more are shown as the raw string followed by 万; for example
					// "2" gives 2万起投.
					this.investmentAmountText.setText(this.financing
							.getInvestmentAmount() + "万起投");
				}
				// 交易详细介绍
				String bodyText = this.financing.getBodyText();
				Log.i("dortafen", "理财详细界面 替换前   bodyText="+bodyText);
				// Swaps the server's placeholder path in the body for the prefix in getContextPath() so
				// embedded resources load.
				bodyText = bodyText.replace("{ContextPath}preview/mjh3/",this.financing.getContextPath());
				Log.i("dortafen", "理财详细界面 替换后  bodyText="+bodyText);
				// The body is wrapped in a bare html/body shell and loaded as UTF-8 text/html with
				// a null base URL, so relative paths in it are not resolved against any server.
				this.companyInfoWebView.loadDataWithBaseURL(null,
						new StringBuffer().append("<html><head></head><body>")
								.append(bodyText).append("</body></html>")
								.toString(), "text/html", "utf-8", null);
				Log.i("dortafen", "logofile ="+this.financing.getLogoFile());
				// 图片调用
				this.imageLoader.display(publishLogo, this.financing.getLogoFile());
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
		// loginStatus 1 hides both views and 0 shows them; any other value leaves them as they
		// were.
		if (GlobalState.loginStatus == 1) {
			this.loginButton.setVisibility(View.GONE);
			this.handlerLayout.setVisibility(View.GONE);
		} else if (GlobalState.loginStatus == 0) {
			this.loginButton.setVisibility(View.VISIBLE);
			this.handlerLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 点击购买事件(打开下载页面)
	 * 
	 * @param view
	 */
	public void toBuy(View view) {
		// Opens whichever app handles ACTION_VIEW for this web address, and this screen stays on
		// the back stack.
		Uri uri = Uri.parse("http://www.finance-partner.example/appdownload/");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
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
