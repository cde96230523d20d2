/*
 * Callbacks for setting a new password: toasts and a signal that it changed.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface UserNewPwdView extends View {
    void showToast(String msg);

    void onPasswordChanged();
}
