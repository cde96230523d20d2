package com.zalvotro.gongfudai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the three notice text views and the title. All are required, so a layout lacking any id
 * fails at bind time.
 */
public class NotificationDetailActivity$$ViewBinder<T extends NotificationDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NotificationDetailActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvtitle = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689633, "field \'tvtitle\'"))), 2131689633, "field \'tvtitle\'")));
        target.tv_notice_title = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689680, "field \'tv_notice_title\'"))), 2131689680, "field \'tv_notice_title\'")));
        target.tv_notice_time = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689681, "field \'tv_notice_time\'"))), 2131689681, "field \'tv_notice_time\'")));
        target.tv_notice_content = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689682, "field \'tv_notice_content\'"))), 2131689682, "field \'tv_notice_content\'")));
        View backView = (View)(finder.findRequiredView(source, 2131689672, "method \'goBack\'"));
        unbinder.backView = backView;
        backView.setOnClickListener(new NotificationDetailActivity$$ViewBinder$1(this, target));
        return unbinder;
    }

    protected NotificationDetailActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new NotificationDetailActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
