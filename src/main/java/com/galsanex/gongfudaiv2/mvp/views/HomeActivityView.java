/*
 * Home screen callbacks for the presenter: toasts, update alerts carrying a download url,
 * notification lists for a target tab, the new-message flag and errors.
 */
package com.galsanex.gongfudaiv2.mvp.views;

import com.zalvotro.gongfudai.model.NotificationModel;

import java.util.List;

public interface HomeActivityView extends View {

    void showToast(String msg);

    void showAlert(String message, String updateUrl);

    void onUpToDate();

    void showNotifications(List<NotificationModel> models, String targetTab);

    void setHasNewMessage(boolean hasNewMessage);

    void showError(String msg);
}
