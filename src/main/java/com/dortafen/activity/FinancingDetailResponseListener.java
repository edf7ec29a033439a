/*
 * Fills FinancingPublictActivity's product header from the detail reply. On state "1" the first
 * data element's SHORTTEXT fields become the name, rate, minimum-investment and months texts, and
 * LOGOFILE is loaded into the logo. State "0" shows msg, and a JSON error shows a fixed failure
 * toast.
 */
package com.dortafen.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class FinancingDetailResponseListener implements Response.Listener<String> {
	final FinancingPublictActivity activity;

	FinancingDetailResponseListener(FinancingPublictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		// The ad pictures are asked for before the body is checked, so also after empty replies.
		FinancingPublictActivity.requestAdImages(activity);
		if(data != null && !data.equals("")){
			Log.i("dortafen", "getFinancingDataSuccess = " + data);
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.getString("state").equals("1")) {
					JSONObject dataObject = jsonObject.getJSONArray("data").getJSONObject(0);
					activity.publishNameText.setText(dataObject.getString("SHORTTEXT4"));
					// The rate is shown as the server text followed by a percent sign.
					activity.profitText.setText(dataObject.getString("SHORTTEXT2") + "%");
					double minAmount = Double.parseDouble(dataObject.getString("SHORTTEXT3"));
					// Values under 1 are multiplied by 10000 and cut to an int, so "0.5" shows as
					// 5000. Values of 1 or more are shown as the server text, for example "5000".
					if(minAmount < 1)
						activity.minInvestText.setText((int)(minAmount * 10000) + "元起投");
					else
						activity.minInvestText.setText(dataObject.getString("SHORTTEXT3") + "元起投");
						
					activity.monthsText.setText(dataObject.getString("SHORTTEXT1") + "个月");
					activity.imageLoader.display(activity.publishLogo, dataObject.getString("LOGOFILE"));
				} else if (jsonObject.getString("state").equals("0")) {
					// Toasts here use activity.context rather than the activity itself.
					Toast.makeText(activity.context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity.context, "数据获取失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
