/*
 * Shows a pull-to-refresh, load-more list of notice messages fetched over Volley. onCreate builds
 * the ZrcListView with its header, footer, item-click, refresh and load-more listeners and a
 * MessageAdapter, all given this activity, so they can reach messageList, the paging fields and
 * loadMessages. loadMessages shows a loading dialog and queues one request whose reply goes to
 * MessageListLoadListener or MessageListErrorListener.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.api.NoticeUrls;
import com.dortafen.util.CommonUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import zrc.widget.ZrcListView;

public class MessageCenterActivity extends Activity {
	private TextView titleText;
	private ImageView backButton;
	

	public List messageList;
	MessageAdapter adapter;
	ZrcListView listView;
	
	/**
	 * Has the public void (View) signature an android:onClick layout handler needs; it closes the
	 * screen.
	 */
	public void back(View v) {
		this.finish();
	}

	/**
	 * Paging state for the refresh and load-more listeners; the first page is 1 and the page total is 0
	 * until a reply gives it.
	 */
	int currentPage = 1;
	int totalPages = 0;

	Dialog loadingDialog;
	private RequestQueue requestQueue;
	
	private TextView emptyView;
	
	/**
	 * Both listeners are built with this activity at construction, before onCreate runs, and are
	 * reused by every request.
	 */
	private Response.Listener<String> responseListener = new MessageListLoadListener(this);
	private Response.ErrorListener errorListener = new MessageListErrorListener(this);
	
	public final void loadMessages(){
		StringRequest request = new MessageListRequest(this, NoticeUrls.noticeMessageUrl, responseListener, errorListener);
		// A 10000 ms timeout with 0 retries, so a slow or failed request reaches errorListener
		// once instead of being resent.
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
		requestQueue.add(request);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center_layout);
		
		titleText = (TextView) findViewById(R.id.title_text);
		// messageList is public and raw-typed; it starts empty here and can be reached by the
		// adapter and listeners that receive this activity.
		messageList = new ArrayList();
		// The queue is created here, so loadMessages must not run before onCreate has reached this
		// line.
		requestQueue = Volley.newRequestQueue(this);
		emptyView = (TextView) findViewById(R.id.listview_null);
		backButton = (ImageView) findViewById(R.id.back_but);
		
		listView = (ZrcListView) findViewById(R.id.zListView);
		listView.g(0);
		listView.a(emptyView);
		listView.b(new BitmapDrawable(BitmapFactory.decodeResource(
				this.getResources(), R.drawable.listview_divider_img)));
		
		zrc.widget.g header = new zrc.widget.g(this);
		header.c();
		header.d();
		listView.a(header);

		zrc.widget.f footer = new zrc.widget.f(this);
		footer.b();
		listView.a(footer);
		listView.a(new MessageItemClickListener(this));
		listView.q();
		listView.r();
		
		listView.a(new MessageRefreshListener(this));
		listView.b(new MessageLoadMoreListener(this));
		adapter = new MessageAdapter(this);
		listView.a(adapter);
		
		listView.k();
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
		
		com.tencent.android.tpush.f xg = com.tencent.android.tpush.h.b(this);
		if (xg != null) {
			xg.b();
		}
	}
}
