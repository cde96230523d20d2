/*
 * Callback that receives the clicked view and the EmailValidModelFather behind it.
 */
package com.zalvotro.gongfudai.adapter;

import android.view.View;

import com.zalvotro.gongfudai.model.EmailValidModelFather;

public interface DynamicLoginOperatorAdapter$OnItemClickListener{

	public void onItemClick(View v, EmailValidModelFather model);
	
}
