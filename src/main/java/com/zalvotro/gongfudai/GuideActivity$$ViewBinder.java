package com.zalvotro.gongfudai;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudaiv2.widget.HackyViewPager;

/**
 * Looks up each view of GuideActivity by id and fills the annotated fields. ButterKnife's
 * findRequiredView fails at bind time if a view is absent from the layout.
 */
public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        GuideActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.view_dot1 = ((View)(finder.findRequiredView(source, 2131689627, "field \'view_dot1\'")));
        target.view_dot2 = ((View)(finder.findRequiredView(source, 2131689628, "field \'view_dot2\'")));
        target.view_dot3 = ((View)(finder.findRequiredView(source, 2131689629, "field \'view_dot3\'")));
        // The same view becomes both the ibtn_start field and the start() click source, so
        // removing either binding leaves the other intact.
        View startView = (View)(finder.findRequiredView(source, 2131689630, "field \'ibtn_start\' and method \'start\'"));
          target.ibtn_start = ((ImageButton)(finder.castView(startView, 2131689630, "field \'ibtn_start\'")));
        unbinder.startView = startView;
        startView.setOnClickListener(new GuideActivity$$ViewBinder$1(this, target));


          View skipView = (View)(finder.findRequiredView(source, 2131689625, "field \'ibtn_skip\' and method \'skip\'"));
          target.ibtn_skip = ((ImageButton)(finder.castView(skipView, 2131689625, "field \'ibtn_skip\'")));
          unbinder.skipView = skipView;
          skipView.setOnClickListener(new GuideActivity$$ViewBinder$2(this, target));
          // castView fails if the view under this id is not a HackyViewPager.
          target.mViewPager = ((HackyViewPager)(finder.castView(((View)(finder.findRequiredView(source, 2131689626, "field \'mViewPager\'"))), 2131689626, "field \'mViewPager\'")));
        return unbinder;
    }

    protected GuideActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new GuideActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
