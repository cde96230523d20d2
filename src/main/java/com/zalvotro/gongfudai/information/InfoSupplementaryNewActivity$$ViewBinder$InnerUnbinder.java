/*
 * Clears the activity's title, list, header, tip, dropdown checkbox and container fields, then
 * removes the back view's click listener. The target is dropped after the first unbind, so calling
 * unbind again throws IllegalStateException.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;

import butterknife.Unbinder;

public class InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder<T extends InfoSupplementaryNewActivity> implements Unbinder {
    private T target;

    /**
     * The binder assigns backView; unbindViews assumes it is non-null.
     */
    View backView;

    protected InfoSupplementaryNewActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    protected void unbindViews(T target) {
        target.tvTitle = null;
        target.recyclerView = null;
        target.llyt_header = null;
        target.tv_infosup_tip = null;
        target.chbox_dropdwn = null;
        target.llyt_container = null;

        backView.setOnClickListener(null);
    }
}
