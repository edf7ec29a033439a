/*
 * Click listener for DiscountActivity whose onClick does nothing, so clicks on its view have no
 * effect.
 */
package com.dortafen.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener{
	final DiscountActivity activity;
	
	
	EmptyClickListener(DiscountActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
	}
	
	
}
