package com.galsanex.gongfudaiv2.mvp.views;

public interface RegisterVerifyActivityView extends View {
    void showMessage(String textMessageHasSented);

    void showToast(String msg);

    void showLoading();

    void hideLoading();

    void resetCountdown();

    void showCodeError(String msg);

    void showLoginError(String msg);
}
