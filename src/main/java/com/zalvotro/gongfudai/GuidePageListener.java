package com.zalvotro.gongfudai;

import android.support.v4.view.ViewPager;

import com.galsanex.gongfudaiv2.utils.ViewUtils;

/**
 * Shows dots and skip on pages 0 and 1, and shows the start button instead on any later page.
 */
class GuidePageListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled reports the leftmost visible page, so the update follows a drag before it
        // settles. In each branch the dot matching the current page gets a different background
        // from the other two.
        if (position == 0) {
            ViewUtils.setViewGone(this.activity.view_dot1, false);
            ViewUtils.setViewGone(this.activity.view_dot2, false);
            ViewUtils.setViewGone(this.activity.view_dot3, false);
            ViewUtils.setViewGone(this.activity.ibtn_start, true);
            ViewUtils.setViewInvisible(this.activity.ibtn_skip, false);
            this.activity.view_dot1.setBackgroundResource(R.drawable.bg_yellow_circle);
            this.activity.view_dot2.setBackgroundResource(R.drawable.bg_black_circle);
            this.activity.view_dot3.setBackgroundResource(R.drawable.bg_black_circle);
        } else if (position == 1) {
            ViewUtils.setViewGone(this.activity.view_dot1, false);
            ViewUtils.setViewGone(this.activity.view_dot2, false);
            ViewUtils.setViewGone(this.activity.view_dot3, false);
            ViewUtils.setViewGone(this.activity.ibtn_start, true);
            ViewUtils.setViewInvisible(this.activity.ibtn_skip, false);
            this.activity.view_dot1.setBackgroundResource(R.drawable.bg_black_circle);
            this.activity.view_dot2.setBackgroundResource(R.drawable.bg_yellow_circle);
            this.activity.view_dot3.setBackgroundResource(R.drawable.bg_black_circle);
        } else {
            // Dot backgrounds are left as they were, since the dots are hidden here. The skip
            // button becomes invisible rather than gone, so it keeps its layout space.
            ViewUtils.setViewGone(this.activity.view_dot1, true);
            ViewUtils.setViewGone(this.activity.view_dot2, true);
            ViewUtils.setViewGone(this.activity.view_dot3, true);
            ViewUtils.setViewGone(this.activity.ibtn_start, false);
            ViewUtils.setViewInvisible(this.activity.ibtn_skip, true);
        }
    }
    
    GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * Unused. All state changes happen in onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
