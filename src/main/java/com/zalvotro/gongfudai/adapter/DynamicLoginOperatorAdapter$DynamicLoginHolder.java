/*
 * Row holder for DynamicLoginOperatorAdapter. It stores the adapter that created it and lets
 * ButterKnife fill network_image_view from the inflated row once super(v) has run.
 */
package com.zalvotro.gongfudai.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvotro.gongfudai.R;
import com.android.volley.toolbox.NetworkImageView;

class DynamicLoginOperatorAdapter$DynamicLoginHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.network_image_view)
	NetworkImageView network_image_view;

	final DynamicLoginOperatorAdapter adapter;
	public DynamicLoginOperatorAdapter$DynamicLoginHolder(DynamicLoginOperatorAdapter adapter2, View v){
		super(v);
		adapter=adapter2;
		ButterKnife.bind(this, v);
	}
}
