/*
 * Pages a list of NotificationModel banners in a ViewPager, one ImageView per page.
 * instantiateItem builds the image with a default drawable, starts a Volley load of the model's
 * image with that drawable as placeholder and error image, adds it to the container, and returns
 * the view itself as the page key. isViewFromObject compares that key by identity and destroyItem
 * removes it. Tapping a page opens the activity named by the model's destinationAndroidClass,
 * passing url and title as extras.
 */
package com.zalvotro.gongfudai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.model.NotificationModel;
import com.zalvotro.gongfudai.net.VolleyUtil;
import com.galsanex.gongfudaiv2.utils.StringUtils;

import java.util.List;

public class NotificationAdapter extends PagerAdapter {
	/**
	 * Elements are cast to NotificationModel when a page is created.
	 */
	private List models;
	Context context;

	public NotificationAdapter(List models, Context context) {
		this.models = models;
		this.context = context;
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is enough to match them.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final NotificationModel model = (NotificationModel) models.get(position);
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageResource(R.drawable.default_browse);
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A blank class name makes the tap do nothing. Any exception from building or
				// starting the intent, such as no activity matching the class name, is printed and
				// the tap is dropped.
				try {
					if (!StringUtils.isBlank(model.destinationAndroidClass)) {
						Intent intent = new Intent();
						intent.setClassName(context, model.destinationAndroidClass);
						intent.putExtra("cordova_load_url", model.url);
						intent.putExtra("cordova_title", model.title);
						context.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		VolleyUtil.loadImage(model.image, image, R.drawable.default_browse, R.drawable.default_browse);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Margins here are raw pixels, not density-scaled units.
		params.leftMargin = 5;
		params.rightMargin = 5;

		container.addView(image, params);
		return image;

	}

	/**
	 * The container is cast to ViewPager, so this adapter must only be attached to one.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

}
