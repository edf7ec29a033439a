package com.dortafen.activity;

import android.view.View;

//更新请求URL地址
final class SaveUpdateUrlListener implements View.OnClickListener{
	final UpdateUrlActivity activity;
	
	SaveUpdateUrlListener(UpdateUrlActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onClick(View v) {
		String newUrl=activity.urlEditText.getText().toString();
		if(!newUrl.equals("")){
			activity.editor.putString("url", "http://"+newUrl+"/");
			activity.editor.commit();
			activity.finish();
		}
	}
}
