/*
 * Welcome screen callback fired once its data is ready, plus the inherited progress calls.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface WelcomeView extends View {
    void onDataReady();
}
