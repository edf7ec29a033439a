/*
 * On click, shows a short toast and then clears every entry in the activity's preferences editor,
 * committing the change at once.
 */
package com.dortafen.activity;

import android.view.View;
import android.widget.Toast;

final class ClearCacheClickListener implements View.OnClickListener{
	final TianjintongActivity activity;
	
	ClearCacheClickListener(TianjintongActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		Toast.makeText(activity, "清除是", Toast.LENGTH_SHORT).show();
		activity.editor.clear();
		activity.editor.commit();
	}

}
