/*
 * Callbacks for password reset: a completion signal and toasts.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface UserPasswordResetView extends View {
    void onPasswordReset();

    void showToast(String msg);
}
