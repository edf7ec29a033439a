/*
 * Handles a login response for LoginActivity. State "1" parses data into GlobalState.currentUser
 * and sets loginStatus to 1. When that user has at least one card, it picks a card code, saves the
 * typed username, password and login time to the activity's preferences, stores the code, returns
 * result 1 and finishes the activity. State "0" toasts the server's msg. Empty data and unparsable
 * JSON each show an error toast.
 */
package com.dortafen.activity;

import android.util.Log;

import com.dortafen.model.SelectItem;
import com.dortafen.state.GlobalState;
import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSuccessListener implements Response.Listener<String> {
	LoginActivity activity;

	LoginSuccessListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		Log.i("dortafen", "login success data=" + data);
		// The dialog is dismissed before any check, so it closes on every path, including the
		// early return on empty data.
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if ((data == null) || (data.equals(""))) {
			CommonUtils.showToast(activity, "未返回数据");
			return;
		}
		try {
			JSONObject responseObj = new JSONObject(data);
			String resultState = responseObj.getString("state");
			if (resultState.equals("1")) {
				String userinfoString = responseObj.getString("data");
				GlobalState.currentUser = JsonParser
						.parseUserInfo(userinfoString);

				GlobalState.loginStatus = 1;

				List<SelectItem> cardList = GlobalState.currentUser.getCardList();

				if ((cardList != null) && (cardList.size() != 0)) {
					Log.i("dortafen", "cardList size=" + cardList.size());
					String cardCode = "";

					// The last card whose value is "1" wins, so values ["0","1","1"] pick the
					// third card's name. If no card matches, the first card's name is used.
					int j = 0;
					for (; j < cardList.size(); j++) {
						if (cardList.get(j).getValue().equals("1")) {
							cardCode = cardList.get(j).getName();
						}
					}
					if (cardCode.equals("")) {
						cardCode = cardList.get(0).getName();
					}

					activity.preferencesEditor.putString("username",
							activity.usernameEdit.getText().toString());
					activity.preferencesEditor.putString("password",
							activity.passwordEdit.getText().toString());
					activity.preferencesEditor
							.putLong("logintime", Calendar.getInstance()
									.getTimeInMillis());
					activity.preferencesEditor.commit();

					GlobalState.cardCode = cardCode;
					activity.setResult(1);
					activity.finish();
				}
			}
			else if (resultState.equals("0")) {
				CommonUtils.showToast(activity, responseObj.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			CommonUtils.showToast(activity, "数据获取失败");
		}
	}
}
