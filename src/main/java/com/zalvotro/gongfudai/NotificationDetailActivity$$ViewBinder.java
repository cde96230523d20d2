/*
 * Binds NotificationDetailActivity's four text views by looking each one up in source as a
 * required view and casting it to the field's type. The back button is found only for its click
 * handler, so no field is set for it. Its view is stored on the returned unbinder and given a
 * listener that calls goBack().
 */
package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NotificationDetailActivity$$ViewBinder<T extends NotificationDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NotificationDetailActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvtitle = finder.castView(finder.findRequiredView(source, R.id.tvtitle, "field 'tvtitle'"), R.id.tvtitle, "field 'tvtitle'");
        target.tv_notice_title = finder.castView(finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'"), R.id.tv_notice_title, "field 'tv_notice_title'");
        target.tv_notice_time = finder.castView(finder.findRequiredView(source, R.id.tv_notice_time, "field 'tv_notice_time'"), R.id.tv_notice_time, "field 'tv_notice_time'");
        target.tv_notice_content = finder.castView(finder.findRequiredView(source, R.id.tv_notice_content, "field 'tv_notice_content'"), R.id.tv_notice_content, "field 'tv_notice_content'");
        View backView = finder.findRequiredView(source, R.id.ibtn_back, "method 'goBack'");
        unbinder.backView = backView;
        backView.setOnClickListener(new NotificationDetailActivity$$ViewBinder$1(this, target));
        return unbinder;
    }

    /**
     * Runs before any lookup so the back view can be recorded on the unbinder. A subclass may
     * override it to return a different unbinder.
     */
    protected NotificationDetailActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new NotificationDetailActivity$$ViewBinder$InnerUnbinder<T>(target);
    }
}
