/*
 * Registration screen callbacks: toasts, and a signal that the mobile number passed validation.
 */
package com.galsanex.gongfudaiv2.mvp.views;

public interface RegisterActivityView extends View {
    void showToast(String msg);

    void onMobileValidated();
}
