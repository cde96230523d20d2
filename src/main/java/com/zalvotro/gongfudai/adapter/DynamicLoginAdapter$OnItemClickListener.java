/*
 * Callback that receives the clicked view together with its EmailValidModel.
 */
package com.zalvotro.gongfudai.adapter;

import android.view.View;

import com.zalvotro.gongfudai.model.EmailValidModel;

public interface DynamicLoginAdapter$OnItemClickListener{

	public void onItemClick(View v, EmailValidModel model);
	
}
