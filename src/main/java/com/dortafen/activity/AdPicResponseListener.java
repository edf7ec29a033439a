/*
 * Parses the ad-picture reply for FinancingPublictActivity. On state "1" it copies the top and
 * bottom image paths and link URLs into the activity's fields, then hands both paths to the
 * activity's imageLoader for its two image views. State "0" shows the server's msg as a toast, and
 * any other state changes nothing.
 */
package com.dortafen.activity;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

final class AdPicResponseListener implements Response.Listener<String> {
	final FinancingPublictActivity activity;

	AdPicResponseListener(FinancingPublictActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String data) {
		// A null or empty body is dropped without a message, so the previous URLs and images stay.
		if(data != null && !data.equals("")){
			Log.i("dortafen", "getPicSuccess = " + data);
			try {
				JSONObject jsonObject = new JSONObject(data);
				if (jsonObject.getString("state").equals("1")) {
					JSONArray dataArray = jsonObject.getJSONArray("data");
					// Both pictures come from element 0 of the data array; any later elements are
					// ignored.
					JSONObject upPic = dataArray.getJSONObject(0).getJSONObject("upPic");
					JSONObject downPic = dataArray.getJSONObject(0).getJSONObject("downPic");
					activity.upImageUrl = upPic.getString("ImgPath");
					activity.upImageLink = upPic.getString("imgADLinkUrl");
					activity.bottomImageUrl = downPic.getString("ImgPath");
					activity.bottomImageLink = downPic.getString("imgADLinkUrl");
					
					activity.imageLoader.display(activity.upImage, activity.upImageUrl);
					activity.imageLoader.display(activity.bottomImage, activity.bottomImageUrl);
				} else if (jsonObject.getString("state").equals("0")) {
					Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A malformed reply is only printed; no toast is shown and the fields keep their
				// old values.
				e.printStackTrace();
			}
		}
	}

}
