package com.zalvotro.gongfudai.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class IDConfirmDialog$$ViewBinder implements ButterKnife.ViewBinder<IDConfirmDialog> {

    /**
     * Fills the dialog's four view fields by id from source. findRequiredView throws if a view is
     * absent, naming the field in its message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, IDConfirmDialog target, Object source) {
        target.tv_id_name = (TextView) finder.castView((View) finder.findRequiredView(source, 2131689749, "field \'tv_id_name\'"), 2131689749, "field \'tv_id_name\'");
        target.tv_id_number = (TextView) finder.castView((View) finder.findRequiredView(source, 2131689750, "field \'tv_id_number\'"), 2131689750, "field \'tv_id_number\'");
        target.btnOk = (Button) finder.castView((View) finder.findRequiredView(source, 2131689752, "field \'btnOk\'"), 2131689752, "field \'btnOk\'");
        target.btnCancel = (Button) finder.castView((View) finder.findRequiredView(source, 2131689751, "field \'btnCancel\'"), 2131689751, "field \'btnCancel\'");
    }

    /**
     * Clears the same four fields so the dialog no longer references its views.
     */
    @Override
    public void unbind(IDConfirmDialog target) {
        target.tv_id_name = null;
        target.tv_id_number = null;
        target.btnOk = null;
        target.btnCancel = null;
    }
}
