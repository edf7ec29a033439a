/*
 * Handles the result of an app update check. Code 0 logs the reply's fields, passes the reply to
 * com.umeng.update.c.a, sets GlobalState.hasNewVersion and shows a toast. Code 1 logs the same
 * fields, clears the flag and reports that there is no new version. Codes 2 and 3 only show
 * toasts.
 */
package com.dortafen.activity;

import android.util.Log;
import android.widget.Toast;

import com.dortafen.state.GlobalState;

//友盟更新listener
final class UpdateCheckListener implements com.umeng.update.l{
	final SetActivity activity;//SetActivity对象
	
	UpdateCheckListener(SetActivity activity){//构造函数
		this.activity=activity;//SetActivity对象赋值
	}
	
	@Override
	public final void a(int code, com.umeng.update.p response) {
		// Codes 2 and 3, and any code not listed, leave hasNewVersion as it was.
		switch(code){
		case 0://有更新
			Log.i("dortafen", "update path="+response.d);
			Log.i("dortafen", "update origin="+response.e);
			Log.i("dortafen", "update new_md5="+response.g);
			Log.i("dortafen", "update patch_md5="+response.k);
			Log.i("dortafen", "update proto_ver="+response.f);
			Log.i("dortafen", "update target_size="+response.i_2);
			com.umeng.update.c.a(activity, response);//更新
			GlobalState.hasNewVersion=true;	
			Toast.makeText(activity, "有新版本"+code+","+response.c_3, Toast.LENGTH_SHORT).show();
			Log.i("dortafen", "有新版本"+code+","+response.c_3);
			break;
		case 1://无更新
			Log.i("dortafen", "update path="+response.d);
			Log.i("dortafen", "update origin="+response.e);
			Log.i("dortafen", "update new_md5="+response.g);
			Log.i("dortafen", "update patch_md5="+response.k);
			Log.i("dortafen", "update proto_ver="+response.f);
			Log.i("dortafen", "update target_size="+response.i_2);
			GlobalState.hasNewVersion=false;
			Toast.makeText(activity, "暂无新版本", Toast.LENGTH_SHORT).show();
			break;
		case 2://仅wifi下更新
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3://超时
			Toast.makeText(activity, "超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
