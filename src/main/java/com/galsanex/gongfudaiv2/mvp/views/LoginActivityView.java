package com.galsanex.gongfudaiv2.mvp.views;

public interface LoginActivityView extends View
{

    void showToast(String msg);

    void showLoading();

    void hideLoading();

    void showLoginError(String cmd, String msg);

    void showPhoneError(String text);

    void showPasswordError(String text);
}
