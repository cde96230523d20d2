package com.galsanex.gongfudaiv2.mvp.views;

public interface View {
    void showToast(String text);

    void dismissProgress();
}
