package com.galsanex.gongfudaiv2.mvp.views;

public interface UserPasswordResetView extends View {
    void showLoading();

    void showToast(String msg);
}
