/*
 * Drops an IDConfirmDialog's references to its name and number text views and to its OK and cancel
 * buttons, and refuses a second unbind with IllegalStateException.
 */
package com.zalvotro.gongfudai.widget;

import butterknife.Unbinder;

public class IDConfirmDialog$$ViewBinder$InnerUnbinder<T extends IDConfirmDialog> implements Unbinder {
    private T target;

    protected IDConfirmDialog$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }

    /**
     * Only field references are cleared here; no click listeners are removed.
     */
    protected void unbindViews(T target) {
        target.tv_id_name = null;
        target.tv_id_number = null;
        target.btnOk = null;
        target.btnCancel = null;
    }
}
