/*
 * Callbacks for verifying a registration: messages, toasts, code sent, registered, logged in, and
 * separate errors for the code and for login.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface RegisterVerifyActivityView extends View {
    void showMessage(String msg);

    void showToast(String msg);

    void onRegistered();

    void onCodeSent();

    void onLoggedIn();

    void showCodeError(String msg);

    void showLoginError(String msg);
}
