package com.zalvotro.gongfudai;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the three notice text views and the title. All are required, so a layout lacking any id
 * fails at bind time.
 */
public class NotificationDetailActivity$$ViewBinder implements ViewBinder<NotificationDetailActivity> {

    @Override
    public void bind(Finder finder, NotificationDetailActivity target, Object source) {
        target.tvtitle = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689633, "field \'tvtitle\'"))), 2131689633, "field \'tvtitle\'")));
        target.tv_notice_title = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689680, "field \'tv_notice_title\'"))), 2131689680, "field \'tv_notice_title\'")));
        target.tv_notice_time = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689681, "field \'tv_notice_time\'"))), 2131689681, "field \'tv_notice_time\'")));
        target.tv_notice_content = ((TextView)(finder.castView(((View)(finder.findRequiredView(source, 2131689682, "field \'tv_notice_content\'"))), 2131689682, "field \'tv_notice_content\'")));
        ((View)(finder.findRequiredView(source, 2131689672, "method \'goBack\'"))).setOnClickListener(new NotificationDetailActivity$$ViewBinder$1(this, target));
    }

    /**
     * The back button has no field, so only the text views are cleared.
     */
    @Override
    public void unbind(NotificationDetailActivity target) {
        target.tvtitle = null;
        target.tv_notice_title = null;
        target.tv_notice_time = null;
        target.tv_notice_content = null;
    }
}
