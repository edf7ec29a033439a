/*
 * Handles taps on the discount list. Row 0 is ignored; rows 1 to the list size map to shopList at
 * position-1, are stored in SessionState.currentItem and opened in the detail screen. A row past
 * the list size loads the next page, but only when Wi-Fi or mobile data is connected.
 */
package com.dortafen.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dortafen.model.ProductInfo;
import com.dortafen.state.SessionState;

//优惠项点击监听器
final class DiscountItemClickListener2 implements AdapterView.OnItemClickListener{
	final DiscountActivity activity;//DiscountActivity对象
	
	DiscountItemClickListener2(DiscountActivity activity){//构造函数
			this.activity=activity;//activity对象赋值
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,	int position, long id) {
		
		// Row 0 takes no action, which is why the item rows below are shifted by one.
		if(position==0){//第一项不响应
			
		}else{//响应
			// Example: with 10 items, position 11 lands here and asks for more data instead of
			// opening an item.
			if(activity.shopList!=null&&position>activity.shopList.size()){//position>size
				NetworkInfo wifiInfo=activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobileInfo=activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//没有该网络时为null
				// A missing network type gives null, which never equals CONNECTED, so it counts as
				// disconnected; both states are kept on the activity.
				activity.wifiState=wifiInfo!=null?wifiInfo.getState():null;//获取网络连接状态 wifi下
			    activity.mobileState=mobileInfo!=null?mobileInfo.getState():null;//获取网络连接状态 移动网络下
				
				if(NetworkInfo.State.CONNECTED!=activity.wifiState
						&&NetworkInfo.State.CONNECTED!=activity.mobileState){//网络状态断开
					Toast.makeText(activity, "请打开网络", Toast.LENGTH_SHORT).show();
				}else{
					activity.loadNextPage();
				}
			}else{//1<=position<=size
				Log.i("dortafen", "listview position="+position);
				// Position 1 maps to index 0; the choice is passed through the static
				// SessionState.currentItem, not through the intent.
				SessionState.currentItem=(ProductInfo)activity.shopList.get(position-1);//获取当前选择项，并设置静态变量中
				Intent intent=new Intent(activity, DiscountDetailActivity.class);//获取DiscountDetailActivity类对象
				activity.startActivity(intent);//启动DiscountDetailActivity
			}
		}	
	}
}
