package com.zalvotro.gongfudai.adapter;

import android.view.View;

import com.zalvotro.gongfudai.model.EmailValidModelFather;

/**
 * Click handler holding the EmailValidModelFather captured at bind time.
 */
class DynamicLoginOperatorClickListener implements View.OnClickListener {
	final DynamicLoginOperatorAdapter adapter; 
	final EmailValidModelFather model;
	DynamicLoginOperatorClickListener(DynamicLoginOperatorAdapter dynamicLoginAdapter,
			EmailValidModelFather emailValidModel) {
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
