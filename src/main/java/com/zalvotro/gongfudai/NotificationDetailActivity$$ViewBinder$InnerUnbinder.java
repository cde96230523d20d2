package com.zalvotro.gongfudai;

import android.view.View;

import butterknife.Unbinder;

public class NotificationDetailActivity$$ViewBinder$InnerUnbinder<T extends NotificationDetailActivity> implements Unbinder {
    private T target;

    View backView;

    protected NotificationDetailActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    protected void unbindViews(T target) {
        target.tvtitle = null;
        target.tv_notice_title = null;
        target.tv_notice_time = null;
        target.tv_notice_content = null;

        backView.setOnClickListener(null);
    }
}
