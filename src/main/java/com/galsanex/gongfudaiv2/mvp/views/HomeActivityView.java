package com.galsanex.gongfudaiv2.mvp.views;

import com.zalvotro.gongfudai.model.NotificationModel;

import java.util.List;

public interface HomeActivityView extends View {

    void showToast(String msg);

    void showAlert(String title, String message);

    void showLoading();

    void showNotifications(List<NotificationModel> models, String format);

    void setTranslucentStatus(boolean on);

    void showError(String msg);
}
