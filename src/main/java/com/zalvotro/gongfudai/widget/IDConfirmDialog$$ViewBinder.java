package com.zalvotro.gongfudai.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class IDConfirmDialog$$ViewBinder<T extends IDConfirmDialog> implements ViewBinder<T> {

    /**
     * Fills the dialog's four view fields by id from source. findRequiredView throws if a view is
     * absent, naming the field in its message.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        IDConfirmDialog$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_id_name = (TextView) finder.castView((View) finder.findRequiredView(source, 2131689749, "field \'tv_id_name\'"), 2131689749, "field \'tv_id_name\'");
        target.tv_id_number = (TextView) finder.castView((View) finder.findRequiredView(source, 2131689750, "field \'tv_id_number\'"), 2131689750, "field \'tv_id_number\'");
        target.btnOk = (Button) finder.castView((View) finder.findRequiredView(source, 2131689752, "field \'btnOk\'"), 2131689752, "field \'btnOk\'");
        target.btnCancel = (Button) finder.castView((View) finder.findRequiredView(source, 2131689751, "field \'btnCancel\'"), 2131689751, "field \'btnCancel\'");
        return unbinder;
    }

    protected IDConfirmDialog$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new IDConfirmDialog$$ViewBinder$InnerUnbinder<T>(target);
    }
}
