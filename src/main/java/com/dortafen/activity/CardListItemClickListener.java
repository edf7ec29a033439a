/*
 * Turns a tap on a card row into a result: the tapped card's name goes to GlobalState.cardCode,
 * and the card item itself goes back to the caller under cardBean with result code 1.
 */
package com.dortafen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dortafen.model.SelectItem;
import com.dortafen.state.GlobalState;

import java.io.Serializable;

/**
 * 卡列表项点击监听
 */
final class CardListItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final CardListActivity cardListActivity;

	CardListItemClickListener(CardListActivity cardListActivity) {
		this.cardListActivity = cardListActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {

		// 获取卡号
		GlobalState.cardCode = ((SelectItem) GlobalState.currentUser
					.getCardList().get(position)).getName();


			// 获取选择的卡信息
			Intent intent = new Intent();
			intent.putExtra("cardBean",
					(Serializable) GlobalState.currentUser
							.getCardList().get(position));
			// 设置结果并关闭activity
			this.cardListActivity.setResult(1, intent);
			this.cardListActivity.finish();

	}

}
