/*
 * Keeps the notice dialog's dot indicators in step with its pager, with one dot per page, updating
 * them only when a page becomes selected.
 */
package com.galsanex.gongfudaiv2.utils;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zalvotro.gongfudai.R;

final class NoticePageListener implements ViewPager.OnPageChangeListener {
    final ImageView[] indicatorViews;

    NoticePageListener(ImageView[] indicatorViews) {
        this.indicatorViews = indicatorViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is reset on each selection, so only one shows as selected; selecting page 2 of
        // 4 marks dot 2 and clears dots 0, 1 and 3.
        for (int i = 0; i < indicatorViews.length; i++) {
            if (i == position) {
                indicatorViews[i].setBackgroundResource(R.drawable.notice_point_selected);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.notice_point_unselected);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
