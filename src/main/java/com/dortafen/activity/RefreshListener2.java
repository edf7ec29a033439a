/*
 * Forwards the list widget's refresh callback to DiscountActivity.refreshData and holds no state
 * of its own.
 */
package com.dortafen.activity;

//listview刷新监听器
final class RefreshListener2 implements zrc.widget.aa{
	final DiscountActivity activity;//DiscountActivity对象
	
	RefreshListener2(DiscountActivity activity){//构造函数
		this.activity=activity;//activity对象赋值，这样在下面函数中可以使用activity对象
	}
	
	//刷新的主要逻辑
	@Override
	public final void a() {
		activity.refreshData();//刷新数据
	}
}
