/*
 * Login screen callbacks: toasts, code sent, login errors, a new-password prompt, and opening
 * gesture setup or gesture verification for a phone.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface LoginActivityView extends View
{

    void showToast(String msg);

    void openGestureSetup();

    void onCodeSent();

    void openGestureVerify(String phone, String gestureCode);

    void showLoginError(String msg);

    void askNewPassword(String msg);
}
