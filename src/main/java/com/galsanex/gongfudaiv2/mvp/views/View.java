/*
 * Base contract that every screen view extends: show a progress indicator with text, then dismiss
 * it.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface View {
    void showProgress(String text);

    void dismissProgress();
}
