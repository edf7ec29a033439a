/*
 * Applies a discount list reply to DiscountActivity. State "1" stores the msg field as
 * SessionState.pageCount, then replaces shopList when currentPage is 1 or appends to it for later
 * pages, refreshing the adapter each time; state "0" empties the list on page 1. A parse failure
 * rolls back currentPage on later pages, so the same page can be fetched again.
 */
package com.dortafen.activity;

import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortafen.state.SessionState;
import com.dortafen.util.CommonUtils;
import com.dortafen.util.JsonParser;
import com.android.volley.Response;

//优惠数据获取监听器
final class DiscountSuccessListener implements Response.Listener<String>{
	final DiscountActivity activity;//DiscountActivity对象
	
	DiscountSuccessListener(DiscountActivity activity){//构造函数
			this.activity=activity;//activity对象赋值
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public final void onResponse(String responseData) {//response请求返回结果
		if(activity.loadingDialog!=null)activity.loadingDialog.dismiss();//加载提示框关闭
		Log.i("dortafen", "通过条件筛选优惠数据请求成功="+responseData);
		
		if(responseData!=null&&!responseData.equals("")){
			try {
				JSONObject jsonObject=new JSONObject(responseData);//创建JSONObject对象
				String state=jsonObject.getString("state");
				if(state.equals("1")){//成功获得数据
					//更新计数器   pageCount
					SessionState.pageCount=Integer.parseInt(jsonObject.getString("msg"));//更新counter数值
					if(activity.currentPage==1){//加载第一页，刷新
						if(activity.shopList!=null){//商品list不空
							// Clearing and notifying first means a null parse result still leaves
							// the list empty on screen.
							activity.shopList.clear();//list清空
							activity.shopAdapter.notifyDataSetChanged();//adapter通知,Adapter数据发生改变
						}
						List refreshList=JsonParser.parseDiscountList(jsonObject.getString("data"));//解析productinfo信息
						if(refreshList!=null){
							activity.shopList.addAll(refreshList);//list增加
							activity.shopAdapter.notifyDataSetChanged();//adapter通知,Adapter数据发生改变
						}		

					}else{//非第一页
						activity.shopList.addAll(JsonParser.parseDiscountList(jsonObject.getString("data")));//list增加
						activity.shopAdapter.notifyDataSetChanged();//adapter通知
					}
					
					if(activity.currentPage==1){//加载刷新成功
						activity.discountListView.a("加载成功");
						activity.discountListView.h();
					}else{
						activity.discountListView.i();
					}
				}else if(state.equals("0")){
					if(activity.currentPage!=1){
						activity.discountListView.j();//没有更多
						activity.discountListView.h();//加载结束
					}
					if(activity.currentPage==1){
						if(activity.shopList!=null)activity.shopList.clear();//list清空
						activity.shopAdapter.notifyDataSetChanged();//adapter通知,Adapter数据发生改变
						activity.discountListView.a("加载成功");//刷新结束
						activity.discountListView.h();
					}
				}
				
			} catch (JSONException e) {//解析失败
				e.printStackTrace();
				activity.discountListView.b("加载失败");//刷新失败
				activity.discountListView.h();//重置状态
				// Example: a bad reply for page 4 leaves currentPage at 3.
				if(activity.currentPage!=1){//非第一页
					activity.currentPage--;//currentPage减1
				}
			}
		}else{
			// An empty body only shows a toast; currentPage is not rolled back on this path.
			CommonUtils.showToast(activity, "未返回数据");
		}
	}
}
