package com.zalvotro.gongfudai;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zalvotro.gongfudai.widget.HackyViewPager;

/**
 * Looks up each view of GuideActivity by id and fills the annotated fields. ButterKnife's
 * findRequiredView fails at bind time if a view is absent from the layout.
 */
public class GuideActivity$$ViewBinder implements ViewBinder<GuideActivity> {

    @Override
    public void bind(Finder finder, GuideActivity target, Object source) {
        target.view_dot1 = ((View)(finder.findRequiredView(source, 2131689627, "field \'view_dot1\'")));
        target.view_dot2 = ((View)(finder.findRequiredView(source, 2131689628, "field \'view_dot2\'")));
        target.view_dot3 = ((View)(finder.findRequiredView(source, 2131689629, "field \'view_dot3\'")));
        // The same view becomes both the ibtn_start field and the start() click source, so
        // removing either binding leaves the other intact.
        View startView = (View)(finder.findRequiredView(source, 2131689630, "field \'ibtn_start\' and method \'start\'"));
          target.ibtn_start = ((ImageButton)(finder.castView(startView, 2131689630, "field \'ibtn_start\'")));
        startView.setOnClickListener(new GuideActivity$$ViewBinder$1(this, target));


          View skipView = (View)(finder.findRequiredView(source, 2131689625, "field \'ibtn_skip\' and method \'skip\'"));
          target.ibtn_skip = ((ImageButton)(finder.castView(skipView, 2131689625, "field \'ibtn_skip\'")));
          skipView.setOnClickListener(new GuideActivity$$ViewBinder$2(this, target));
          // castView fails if the view under this id is not a HackyViewPager.
          target.mViewPager = ((HackyViewPager)(finder.castView(((View)(finder.findRequiredView(source, 2131689626, "field \'mViewPager\'"))), 2131689626, "field \'mViewPager\'")));
    }

    /**
     * Clears every bound field, so code running after unbind sees null.
     */
    @Override
    public void unbind(GuideActivity target) {
        target.view_dot1 = null;
        target.view_dot2 = null;
        target.view_dot3 = null;
        target.ibtn_start = null;
        target.ibtn_skip = null;
        target.mViewPager = null;
    }
}
