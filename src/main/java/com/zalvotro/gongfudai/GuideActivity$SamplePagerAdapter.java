/*
 * Feeds GuideActivity's ViewPager one page per entry in the activity's guideImages array, reading
 * the array on each call. Each page inflates list_item_guide, shows the image for its position and
 * is added to the container. The page view is itself the key object, so isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package com.zalvotro.gongfudai;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class GuideActivity$SamplePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuideActivity$SamplePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.createPageView(container, position);
    }

    @Override
    public int getCount() {
        return this.activity.guideImages.length;
    }

    public View createPageView(ViewGroup container, int position) {
        View page = View.inflate(this.activity, R.layout.list_item_guide, null);
        ((ImageView) page.findViewById(R.id.iv_guide)).setImageResource(this.activity.guideImages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
