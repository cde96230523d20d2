package com.galsanex.gongfudaiv2.mvp.views;

public interface RegisterActivityView extends View {
    void showToast4(String mobile);

    void showLoading();
}
