/*
 * Receives update-check results for MainActivity through callback a. Status 1 clears
 * GlobalState.hasNewVersion. Status 0 passes the response to com.umeng.update.c.a, sets the flag,
 * and toasts and logs the status together with c_3. Statuses 2 and 3 only show toasts.
 */
package com.dortafen.activity;

import android.util.Log;
import android.widget.Toast;

import com.dortafen.state.GlobalState;

/**
 * 
 * MainActivity更新方法类
 */
class MainUpdateListener implements com.umeng.update.l {
	
	MainActivity activity;

	MainUpdateListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void a(int updateStatus, com.umeng.update.p updateResponse) {
		// Any status other than 0 to 3 matches no case and has no effect.
		switch (updateStatus) {
		case 1:
			GlobalState.hasNewVersion = false;
			break;

		case 0:
			com.umeng.update.c.a(activity, updateResponse);
			GlobalState.hasNewVersion = true;
			

			String out = "有新版本" + updateStatus + "," + updateResponse.c_3;
			Toast.makeText(activity, out, Toast.LENGTH_SHORT).show();
			Log.i("dortafen", "有新版本" + updateStatus + "," + updateResponse.c_3);
			break;
			
		case 2:
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT)
					.show();
			break;
			
		case 3:
			Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
			break;
			
		}
		
	}

}
