/*
 * Shows a three-page swipeable guide of full-screen images and closes with RESULT_OK when the user
 * taps start or skip. initViews records in preferences that the guide was shown. It then gives the
 * pager an adapter that builds one image page per entry in guideImages. It also adds a scroll
 * listener that switches the dot, start and skip views between page states. The back key is
 * swallowed, so back does not close the guide.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;
import com.galsanex.gongfudaiv2.widget.HackyViewPager;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    @BindView(R.id.view_dot1)
    View view_dot1;
    @BindView(R.id.view_dot2)
    View view_dot2;
    @BindView(R.id.view_dot3)
    View view_dot3;

    @BindView(R.id.ibtn_start)
    ImageButton ibtn_start;
    @BindView(R.id.ibtn_skip)
    ImageButton ibtn_skip;

    /**
     * Page order and page count both come from this array; the pager adapter reads its length and
     * indexes into it.
     */
    int[] guideImages = {R.drawable.bg_guide_1, R.drawable.bg_guide_2, R.drawable.bg_guide_3};

    @Override
    protected void injectComponent(AppComponent component) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // Runs before any page is shown, so the flag is stored even if the user leaves without
        // tapping start or skip.
        markGuideShown();
        mViewPager.setAdapter(new SamplePagerAdapter(GuideActivity.this));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the leftmost page on screen, so while dragging from page 1 toward
                // page 2 it stays 1, and the last-page branch runs only once page 2 is the
                // leftmost. The dot matching the page gets the yellow drawable and the others get
                // black.
                if (position == 0) {
                    ViewUtils.setViewGone(view_dot1, false);
                    ViewUtils.setViewGone(view_dot2, false);
                    ViewUtils.setViewGone(view_dot3, false);

                    ViewUtils.setViewGone(ibtn_start, true);
                    ViewUtils.setViewInvisible(ibtn_skip, false);

                    view_dot1.setBackgroundResource(R.drawable.bg_yellow_circle);
                    view_dot2.setBackgroundResource(R.drawable.bg_black_circle);
                    view_dot3.setBackgroundResource(R.drawable.bg_black_circle);
                } else if (position == 1) {
                    ViewUtils.setViewGone(view_dot1, false);
                    ViewUtils.setViewGone(view_dot2, false);
                    ViewUtils.setViewGone(view_dot3, false);

                    ViewUtils.setViewGone(ibtn_start, true);
                    ViewUtils.setViewInvisible(ibtn_skip, false);

                    view_dot1.setBackgroundResource(R.drawable.bg_black_circle);
                    view_dot2.setBackgroundResource(R.drawable.bg_yellow_circle);
                    view_dot3.setBackgroundResource(R.drawable.bg_black_circle);
                } else {
                    ViewUtils.setViewGone(view_dot1, true);
                    ViewUtils.setViewGone(view_dot2, true);
                    ViewUtils.setViewGone(view_dot3, true);

                    ViewUtils.setViewGone(ibtn_start, false);
                    ViewUtils.setViewInvisible(ibtn_skip, true);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置已经开过引导页的标示
     */
    private void markGuideShown() {
        // Stores true under the key "guide_activity".
        PreferenceUtils.putBoolean2(GuideActivity.this, "guide_activity", true);
    }

    @OnClick(R.id.ibtn_skip)
    public void skip() {
        // Start and skip return the same result, so the caller cannot tell them apart.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.ibtn_start)
    public void start() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled so the default back action never runs; every other key
        // returns false without reaching the superclass handler.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    class SamplePagerAdapter extends PagerAdapter {

        final GuideActivity activity;

        SamplePagerAdapter(GuideActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned page view doubles as the page key, which isViewFromObject compares by
            // identity and destroyItem removes.
            return createPageView(container, position);
        }

        @Override public int getCount() {
            return guideImages.length;
        }

        public View createPageView(ViewGroup container, int position) {
            View view = View.inflate(activity, R.layout.list_item_guide, null);
            ImageView iv_guide = (ImageView) view.findViewById(R.id.iv_guide);
            // position stays below guideImages.length because getCount returns that length.
            iv_guide.setImageResource(guideImages[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
