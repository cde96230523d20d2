package com.zalvotro.gongfudai.adapter;

import android.view.View;

import com.zalvotro.gongfudai.model.EmailValidModel;

/**
 * Click handler holding the row model captured at bind time.
 */
class DynamicLoginClickListener implements View.OnClickListener {
	final DynamicLoginAdapter adapter; 
	final EmailValidModel model;
	DynamicLoginClickListener(DynamicLoginAdapter dynamicLoginAdapter,
			EmailValidModel emailValidModel) {
		adapter=dynamicLoginAdapter;
		model=emailValidModel;
	}

	@Override
	public void onClick(View v){

		// With no listener set the click is dropped.
		if(adapter.itemClickListener!=null){
			adapter.itemClickListener.onItemClick(v, model);
		}
	}
}
