/*
 * Binds the four views of an IDConfirmDialog layout to the dialog's fields through ButterKnife's
 * Finder. bind looks up each required view by resource id in source, casts it to the field's type
 * and stores it on the target, then returns the unbinder from createUnbinder.
 */
package com.zalvotro.gongfudai.widget;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galsanex.gongfudai.R;

public class IDConfirmDialog$$ViewBinder<T extends IDConfirmDialog> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built from the target before any field is assigned.
        IDConfirmDialog$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the id is absent, and the description string names the
        // field in that error.
        target.tv_id_name = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_id_name, "field \'tv_id_name\'"), R.id.tv_id_name, "field \'tv_id_name\'");
        target.tv_id_number = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_id_number, "field \'tv_id_number\'"), R.id.tv_id_number, "field \'tv_id_number\'");
        target.btnOk = (Button) finder.castView(finder.findRequiredView(source, R.id.btnOk, "field \'btnOk\'"), R.id.btnOk, "field \'btnOk\'");
        target.btnCancel = (Button) finder.castView(finder.findRequiredView(source, R.id.btnCancel, "field \'btnCancel\'"), R.id.btnCancel, "field \'btnCancel\'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return a different unbinder for the same target.
     */
    protected IDConfirmDialog$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new IDConfirmDialog$$ViewBinder$InnerUnbinder<T>(target);
    }
}
