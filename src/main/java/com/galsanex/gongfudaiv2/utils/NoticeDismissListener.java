/*
 * Closes the notice dialog built by DialogHelper.showNoticeDialog when its dismiss button is
 * tapped, and ends the analytics page that method started.
 */
package com.galsanex.gongfudaiv2.utils;

import android.app.Dialog;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class NoticeDismissListener implements View.OnClickListener {
    final Dialog dialog;

    NoticeDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Exceptions from either call are printed and not rethrown.
        try {
            dialog.dismiss();
            MobclickAgent.onPageEnd("Notice Dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
