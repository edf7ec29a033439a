/*
 * Lists the current user's cards from shared global state in a ListView and shows a placeholder
 * text view when there are none. Item taps go to a separate listener that holds this activity, and
 * pause and resume are reported to Umeng analytics.
 */
package com.dortafen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.meijiahui.R;
import com.dortafen.adapter.CardNumberAdapter;
import com.dortafen.state.GlobalState;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CardListActivity extends Activity {
	private ImageView backButton ;
	private ListView cardListView;
	private TextView emptyView;
	private List cardList;
	private CardNumberAdapter cardAdapter;
	/**
	 * Built during field initialization, so the listener receives this activity before onCreate
	 * has run.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CardListItemClickListener(this);
	
	public void back(View view) {
		finish();
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.card_list_layout);
        
        backButton = (ImageView) findViewById(R.id.back_but);
        
        cardListView = (ListView) findViewById(R.id.card_listview);
        emptyView = (TextView) findViewById(R.id.listview_null);
        // The ListView shows this view instead of the list whenever the adapter reports zero
        // items.
        cardListView.setEmptyView(emptyView);
        cardListView.setDivider(null);
        // Requires GlobalState.currentUser to be set before this screen opens; the list is read
        // once, in onCreate.
        cardList = GlobalState.currentUser.getCardList();
        cardAdapter = new CardNumberAdapter(cardList, this);
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemClickListener(itemClickListener);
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
	}
	
}
