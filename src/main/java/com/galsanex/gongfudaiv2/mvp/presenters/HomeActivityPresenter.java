package com.galsanex.gongfudaiv2.mvp.presenters;

import android.content.Context;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.views.HomeActivityView;
import com.zalvotro.gongfudai.model.NotificationModel;
import com.galsanex.gongfudaiv2.pojo.TFMsgInfo;
import com.galsanex.gongfudaiv2.pojo.UserConfig;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Drives the home screen's notification, new-message and update checks. All three are held in
 * one composite subscription, and unsubscribe cancels every one still running.
 */
public class HomeActivityPresenter {

    HomeActivityView view;

    CompositeSubscription subscription = new CompositeSubscription();

    private GateWayApiService apiService;

    public HomeActivityPresenter(HomeActivityView view, GateWayApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 加载通知信息
     */
    public void loadNotifications(final String viewName) {
        // Without a logged-in user nothing is requested and the view is never called.
        if (GFDApplication.userInfo != null) {
            HashMap<String, String> params = new HashMap<>();
            // The view name is sent as the "view" field and handed back with the results, so the
            // view knows which screen they belong to.
            params.put("view", viewName);
            subscription.add(apiService.getNotifications(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber() {
                        @Override
                        public void onNext(Object t) {
                            super.onNext(t);
                            handleNotifications((List<NotificationModel>) t);
                        }

                        @Override
                        public void onBusError(int errorCode, String errorMsg) {

                        }

                        public void handleNotifications(List<NotificationModel> data) {
                            view.showNotifications(data,viewName);
                        }
                    }));
        }
    }

    /**
     * 检查是否有新的消息
     */
    public void checkNewMessage(){
        if (GFDApplication.userInfo!=null){
            subscription.add(apiService.checkMessage().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber() {
                        @Override
                        public void onNext(Object t) {
                            handleMessageInfo((TFMsgInfo)t);
                        }

                        @Override
                        public void onBusError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                        }

                        public void handleMessageInfo(TFMsgInfo info){
                            // Only the presence of a message is used. It sets the new-message flag
                            // and dot.
                            view.setHasNewMessage(info.isHasMsg());
                        }
                    }));
        }
    }

    public void checkUpdate(final Context context){
        view.showProgress("加载中...");
        subscription.add(apiService.getAppConfig(Collections.emptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleConfig((UserConfig)t);
                    }

                    @Override
                    public void onBusError(int errorCode, String errorMsg) {
                        view.dismissProgress();
                        view.showToast(errorMsg);
                    }

                    public void handleConfig(UserConfig config) {
                        view.dismissProgress();
                        try {
                            //保存是否强制更新
                            PreferenceUtils.putBoolean2(context, "force_update", config.getForceupdate() == 1);
                            // 判断是否需要升级
                            if (config.getForceupdate() == 1 || config.getNeedupdate() == 1) {
                                // showAlert takes the update message first and the download link
                                // second.
                                view.showAlert(config.getUpdatemsg(), config.getDownloadurl());
                            } else {
                                view.onUpToDate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while handling the config is shown to the user as the
                            // exception's message.
                            view.showToast(e.getMessage());
                        }
                    }
                }));
    }
}
