/*
 * On every global layout pass, records the login button's current x position, truncated to an int,
 * in loginButtonX, so the value follows layout changes.
 */
package com.dortafen.activity;

import android.view.ViewTreeObserver;

final class ScrollPositionListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final TianjintongActivity activity;//TianjintongActivity对象
	
	ScrollPositionListener(TianjintongActivity activity){
		this.activity=activity;//TianjintongActivity对象赋值
	}
	
	@Override
	public final void onGlobalLayout() {
	  activity.loginButtonX=(int)activity.loginButton.getX();
	}
	
	
}
