/*
 * Callbacks for the about screen: messages, an up-to-date notice, and an update dialog with a url.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface AboutView extends View {
    void showMessage(String string);
    void showUpToDate();
    void showDialog(String url, String message);
}
