package com.galsanex.gongfudaiv2.mvp.presenters;

import android.content.Context;

import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.mvp.views.AboutView;
import com.galsanex.gongfudaiv2.pojo.UserConfig;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import java.util.Collections;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the update check for the about screen. Only the latest subscription is kept, so unsubscribe
 * cancels just that one.
 */
public class AboutPresenter {

    AboutView view;

    Subscription subscription;
    private GateWayApiService apiService;

    public AboutPresenter(AboutView view, GateWayApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void checkUpdate(final Context context) {
        view.showProgress("正在获取最新版本信息...");
        subscription = apiService.getAppConfig(Collections.<String,String>emptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleConfig((UserConfig) t);
                    }

                    @Override
                    public void onBusError(int errorCode, String errorMsg) {
                        view.dismissProgress();
                        view.showMessage(errorMsg);
                    }

                    public void handleConfig(UserConfig config) {
                        view.dismissProgress();
                        try {
                            //保存是否强制更新
                            PreferenceUtils.putBoolean2(context, "force_update", config.getForceupdate() == 1);
                            // Either flag equal to 1 shows the dialog with the download link. Any
                            // other value means no update.
                            if (config.getForceupdate() == 1 || config.getNeedupdate() == 1) {
                                view.showDialog(config.getDownloadurl(),config.getUpdatemsg());
                            } else {
                                view.showUpToDate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
