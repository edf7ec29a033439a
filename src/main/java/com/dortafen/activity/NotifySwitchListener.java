/*
 * Reacts to the notification switch by calling one push-library method with the application
 * context when it is checked and another when it is unchecked. It then saves the new state under
 * "notify_status" and commits it at once.
 */
package com.dortafen.activity;

import android.widget.CompoundButton;

//消息通知开关事件
final class NotifySwitchListener implements CompoundButton.OnCheckedChangeListener{
	final SetActivity activity;//SetActivity对象
	
	NotifySwitchListener(SetActivity activity){//构造函数
		this.activity=activity;//SetActivity对象赋值
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){//开关打开
			com.tencent.android.tpush.h.b(activity.getApplicationContext());//开启推送
		}else{//开关关闭
			com.tencent.android.tpush.h.c(activity.getApplicationContext());//关闭推送
		}
		
		activity.preferencesEditor.putBoolean("notify_status", isChecked);//消息通知状态保存
		activity.preferencesEditor.commit();//提交
	}
}
