/*
 * Guide screen that shows a set of swipeable full images with start and skip buttons. initView
 * first records in preferences that the guide was shown, then attaches the pager adapter and page
 * listener. Both buttons set RESULT_OK and finish. The back key is consumed, so the user cannot
 * back out of this screen.
 */
package com.zalvotro.gongfudai;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvotro.gongfudai.base.BaseActivity;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.widget.HackyViewPager;

public class GuideActivity extends BaseActivity {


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
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    /**
     * One drawable per page, in display order. Its length is the page count SamplePagerAdapter
     * reports, which is 3 here.
     */
    int[] guideImages = new int[]{R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        //标记显示过引导页
        markGuideShown();
        mViewPager.setAdapter(new GuideActivity$SamplePagerAdapter(this));
        mViewPager.addOnPageChangeListener(new GuidePageListener(this));
    }


    private void markGuideShown() {
        // Writes true under the key "guide_activity" through the App context. It runs before the
        // adapter is set, so the flag is stored even if the user leaves on the first page.
        PreferenceUtils.putBoolean2(App.getContext(), "guide_activity", true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed; every other key is left unhandled
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @OnClick(R.id.ibtn_skip)
    public void skip() {
        // Skip and start both end the same way: the caller receives RESULT_OK and this activity
        // closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.ibtn_start)
    public void start() {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
