/*
 * Hosts a three-tab screen in which each tab loads a web page into a Cordova SystemWebView under a
 * header that changes per tab. initViews reads the launching intent, picks the start tab, and then
 * asks the presenter for an update check, new messages and the first tab's notifications. The
 * presenter answers through the HomeActivityView callbacks, which set the unread dot, cache a
 * notification list per tab and open any page named by the intent. Later intents and openPage
 * refill the same launch fields (tabIndex, pageUrl, targetClassName, fromType) to switch tabs and
 * open a target activity. Tab changes drive page loads through the RadioGroup listener and the
 * shared startUrl.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.ScreenHomeObserver;
import com.galsanex.gongfudaiv2.data.component.DaggerHomeActivityComponent;
import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.data.module.HomeActivityModule;
import com.galsanex.gongfudaiv2.mvp.presenters.HomeActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.HomeActivityView;
import com.zalvotro.gongfudai.model.NotificationModel;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

import java.util.List;

import javax.inject.Inject;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class HomeActivity extends BaseActivity implements HomeActivityView {
    /**
     * Filled by injectComponent; its subscriptions are dropped in onDestroy.
     */
    @Inject
    HomeActivityPresenter presenter;

    @BindView(R.id.rg_home)
    RadioGroup rg_home;
    @BindView(R.id.rbtn_sq)
    RadioButton rbtn_sq;
    @BindView(R.id.rbtn_my)
    RadioButton rbtn_my;
    @BindView(R.id.rbtn_mj)
    RadioButton rbtn_mj;
    @BindView(R.id.progressBar)
    ProgressBar probar_loading;
    @BindView(R.id.view_hasnew)
    View viewHasnew;
    @BindView(R.id.ibtn_back)
    ImageButton ibtn_news;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ibtn_setting)
    ImageButton ibtn_setting;
    @BindView(R.id.ibtn_operation)
    ImageButton ibtn_notification;
    @BindView(R.id.view_new_version)
    View view_newversion;
    @BindView(R.id.view_new_version_setting)
    View view_newversion_setting;
    ProgressDialog loadingDialog;
    String updateUrl;
    ScreenHomeObserver screenObserver;
    GFDApplication app;
    /**
     * Set by setHasNewMessage and cleared by toHis; showTabHeader reads it to show the dot, and
     * only on the rbtn_sq tab.
     */
    boolean hasNewMessage = false;
    /**
     * Time of the last back release that showed the exit toast; it starts at 0, so the first
     * release always toasts.
     */
    private long lastBackPressTime;

    /**
     * Launch parameters filled by handleIntent or openPage and read by selectTabFromIntent and
     * openTargetActivity.
     */
    String pageTitle;
    String targetClassName;
    String pageUrl;
    int tabIndex;
    int fromType;
    /**
     * Whether a non-empty notification list has arrived for each tab; false means the next switch
     * to that tab asks the presenter again.
     */
    boolean sqNotificationsLoaded = false;
    boolean myNotificationsLoaded = false;
    /**
     * The lists shown by the notification button and dialog; each stays null until
     * showNotifications receives data for its tab.
     */
    List<NotificationModel> sqNotifications;
    List<NotificationModel> myNotifications;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The module is built with this activity, and inject fills the @Inject presenter field.
        DaggerHomeActivityComponent.builder()
                .appComponent(appComponent)
                .homeActivityModule(new HomeActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Order matters. handleIntent must run before initWebView, which picks the start tab from
     * tabIndex. initTabListener runs after it, so the rg_home.check calls in initWebView fire no
     * listener, and the first page comes from startUrl instead; the start tab's header is then set
     * on its own.
     */
    @Override
    protected void initViews() {
        initApp();
        handleIntent(null);
        initTitle();
        initWebView();
        initTabListener();
        showTabHeader(rg_home.getCheckedRadioButtonId());
        presenter.checkUpdate(GFDApplication.getInstance(this)); //检查更新
        presenter.checkNewMessage();
        // Only tab1 is requested at start, whichever tab was selected; tab2 is requested when the
        // listener switches to rbtn_my.
        presenter.loadNotifications("tab1");
    }

    private void initApp() {
        app = GFDApplication.getInstance(this);
        // The screen_time preference is stamped with the current time each time this screen is
        // built.
        PreferenceUtils.putLong2(this, "screen_time", System.currentTimeMillis());
        initPush();
        app.onHomeCreated();
    }

    private void initPush() {
        // SDK初始化，第三方程序启动时，都要进行SDK初始化工作
        PushManager.getInstance().initialize(this.getApplicationContext());
        LogUtil.logError("push clientId-->" + PushManager.getInstance().getClientid(this));

        // The alias is the user id as a string. Without a user nothing is bound; onResume then
        // logs out.
        if (GFDApplication.userInfo != null)
            PushManager.getInstance().bindAlias(this, "" + GFDApplication.userInfo.getUserId());
    }

    private void handleIntent(Intent intent) {
        // A null argument, as passed by initViews, means the launching intent is read; onNewIntent
        // passes the new intent instead.
        if (null == intent)
            intent = getIntent();
        if (null == intent)
            return;
        // Missing extras default to 0 for from and index and to null for the strings.
        fromType = intent.getIntExtra("from", 0);
        pageTitle = intent.getStringExtra("cordova_title");
        targetClassName = intent.getStringExtra("cordova_class_name");
        tabIndex = intent.getIntExtra("index", 0);
        pageUrl = intent.getStringExtra("cordova_load_url");
        pageUrl = TFApi.getUrl(pageUrl);
    }

    private void initTitle() {
        tv_title.setText(R.string.home_shenqing);
    }

    /** The header (title, settings and news buttons, dots) of a tab, as a tab switch sets it. */
    private void showTabHeader(int checkedId) {
        // An id that matches no tab, such as -1 when nothing is checked, changes nothing.
        switch (checkedId) {
            case R.id.rbtn_sq:
                ViewUtils.setViewGone(ibtn_setting, true);
                ViewUtils.setViewGone(ibtn_news, false);
                ViewUtils.setViewGone(view_newversion_setting, true);
                tv_title.setText(R.string.home_shenqing);
                if (hasNewMessage) {
                    ViewUtils.setViewGone(viewHasnew, false);
                } else {
                    ViewUtils.setViewGone(viewHasnew, true);
                }
                break;
            case R.id.rbtn_my:
                ViewUtils.setViewGone(ibtn_setting, true);
                ViewUtils.setViewGone(ibtn_news, true);
                tv_title.setText(R.string.home_wode);
                ViewUtils.setViewGone(viewHasnew, true);
                ViewUtils.setViewGone(view_newversion_setting, true);
                break;
            // Only this tab hides the notification button here; on the other two tabs the listener
            // sets its visibility from the loaded flags.
            case R.id.rbtn_mj:
                ViewUtils.setViewGone(ibtn_news, true);
                ViewUtils.setViewGone(ibtn_notification, true);
                ViewUtils.setViewGone(ibtn_setting, false);
                tv_title.setText(R.string.home_miji);
                ViewUtils.setViewGone(viewHasnew, true);
                break;
        }
    }

    private void initTabListener() {
        rg_home.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // While a forced update is pending, a tab change shows the update alert, and
                // neither the header nor the page changes.
                if (app.isForceUpdate()) {
                    //强制更新APP
                    DialogHelper.createMessageAlertDialog(HomeActivity.this, getString(R.string.app_update_now), null).show();
                } else {
                    showTabHeader(checkedId);
                    switch (checkedId) {
                        case R.id.rbtn_sq:
                            startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/");
                            webView.loadUrl(startUrl);

                            // Until a non-empty list has arrived for this tab, the button stays
                            // hidden and the list is requested again; showNotifications reveals
                            // the button if the tab is still checked when the answer comes.
                            if (!sqNotificationsLoaded) {
                                ViewUtils.setViewGone(ibtn_notification, true);
                                presenter.loadNotifications("tab1");
                            } else {
                                ibtn_notification.setImageResource(R.drawable.btn_notifications_selector);
                                ViewUtils.setViewGone(ibtn_notification, false);
                            }
                            break;
                        case R.id.rbtn_my:
                            startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/application/records");
                            webView.loadUrl(startUrl);

                            if (!myNotificationsLoaded) {
                                ViewUtils.setViewGone(ibtn_notification, true);
                                presenter.loadNotifications("tab2");
                            } else {
                                ibtn_notification.setImageResource(R.drawable.btn_notifications_selector);
                                ViewUtils.setViewGone(ibtn_notification, false);
                            }
                            break;
                        // This tab has no notification list, so the button stays hidden, as
                        // showTabHeader left it.
                        case R.id.rbtn_mj:
                            startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/settings");
                            webView.loadUrl(startUrl);
                            break;
                    }
                }
            }
        });
    }

    private void initWebView() {
        // The view is handed to initCordovaWebView before webView.getEngine is read below for the
        // two clients.
        SystemWebView systemWebView = (SystemWebView) findViewById(R.id.tutorialView);
        initCordovaWebView(systemWebView);
        //tab index
        if (GFDApplication.getInstance(this).getWelcomeStatus() == 2 || GFDApplication.getInstance(this).getWelcomeStatus() == 3) {
            //进入(我的）
            startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/application/records");
            rg_home.check(R.id.rbtn_my);
        } else {
            if (tabIndex == 1) {
                startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/application/records");
                rg_home.check(R.id.rbtn_my);
            } else if (tabIndex == 2) {
                startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/settings");
                rg_home.check(R.id.rbtn_mj);
            } else {
                startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/");
                rg_home.check(R.id.rbtn_sq);
            }
        }

        systemWebView.setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) webView.getEngine()) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error replaces the failed page with blank data and shows a
                // connection-error toast.
                view.loadData("", "", null);
                ToastUtils.showToast(R.string.h5_connect_error);
            }
        });
        systemWebView.setWebChromeClient(new SystemWebChromeClient((SystemWebViewEngine) webView.getEngine()) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar flag is false while loading is under 100 and true at 100; for example,
                // 45 passes false and 100 passes true.
                if (progress < 100) {
                    ViewUtils.setViewInvisible(probar_loading, false);
                } else {
                    ViewUtils.setViewInvisible(probar_loading, true);
                }
            }
        });
        webView.loadUrl(startUrl);
    }

    @Override
    public void onUpToDate() {
        // initViews never opens the target page itself, so a page named by the launching intent
        // opens only once the presenter reports the app is up to date.
        openTargetActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 注册广播接收器
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        if (null == screenObserver) {
            screenObserver = new ScreenHomeObserver();
        }
        registerReceiver(screenObserver, filter);

        // A missing user on resume triggers logout with code 4; initPush bound no alias in that
        // case.
        if (GFDApplication.userInfo == null) {
            GFDApplication.logout(this, 4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer exists only if onResume ran, so unregisterReceiver is skipped otherwise.
        if (screenObserver != null) {
            unregisterReceiver(screenObserver);
        }
        presenter.unsubscribe();
    }

    @Override
    public void showProgress(String message) {
        try {
            // The dialog is created once and reused. A blank message keeps the previous text, and
            // show is skipped if the dialog is already showing, so repeated calls never open a
            // second one.
            if (loadingDialog == null) {
                loadingDialog = DialogHelper.createLoadingDialog(this, null);
            }
            if (StringUtils.hasNonBlankText(message)) {
                loadingDialog.setMessage(message);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            // Any failure while creating or showing the dialog is printed and ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop: the global current-activity reference is cleared. Presenter
        // subscriptions are dropped at destroy.
        GFDApplication.currentActivity = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //获取intent的各参数
        handleIntent(intent);
        // The new intent's fields replace the old ones first, because both the tab switch and the
        // target page read them.
        selectTabFromIntent();
        openTargetActivity();
    }

    /**
     * Runs the same steps as onNewIntent, but from arguments; url goes through TFApi.getUrl just
     * like an intent's cordova_load_url.
     */
    public void openPage(String title, String className, String url, int index, int type) {
        fromType = type;
        pageTitle = title;
        targetClassName = className;
        tabIndex = index;
        pageUrl = TFApi.getUrl(url);
        selectTabFromIntent();
        openTargetActivity();
    }

    private void selectTabFromIntent() {
        // Posted with runOnUiThread, so callers on other threads still touch the views on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the wanted tab is already checked, RadioGroup.check would not fire the
                // listener, so the page is reloaded directly. Otherwise check fires the listener,
                // which loads the page unless a forced update is pending.
                if (tabIndex == 1) {
                    startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/application/records");
                    if (rbtn_my.isChecked()) {
                        webView.loadUrl(startUrl);
                    } else {
                        rg_home.check(R.id.rbtn_my);
                    }
                } else if (tabIndex == 2) {
                    startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/settings");
                    if (rbtn_mj.isChecked()) {
                        webView.loadUrl(startUrl);
                    } else {
                        rg_home.check(R.id.rbtn_mj);
                    }
                } else {
                    startUrl = TFApi.getUrl("https://www.loan-app.example/h5v2/");
                    if (rbtn_sq.isChecked()) {
                        webView.loadUrl(startUrl);
                    } else {
                        rg_home.check(R.id.rbtn_sq);
                    }
                }
            }
        });
    }

    private void openTargetActivity() {
        try {
            // Only from values 2 and 6 with a non-blank class name open a page. For example,
            // from=6 with a class set starts that activity, while from=0 does nothing.
            if ((fromType == 2 || fromType == 6) && StringUtils.hasNonBlankText(targetClassName)) {
                Intent intent = new Intent();
                intent.setClassName(this, targetClassName);
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of that activity to the
                // top instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("cordova_title", pageTitle);
                if (StringUtils.hasNonBlankText(pageUrl)) {
                    intent.putExtra("cordova_load_url", TFApi.getUrl(pageUrl));
                }
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @OnClick(R.id.ibtn_back)
    public void toHis() {
        if (GFDApplication.getInstance(this).isForceUpdate()) {
            //强制更新APP
            DialogHelper.createMessageAlertDialog(this, getString(R.string.app_update_now), null).show();
        } else {
            // The flag and dot are cleared before the notification page opens, so showTabHeader
            // keeps the dot hidden afterwards.
            hasNewMessage = false;
            ViewUtils.setViewGone(viewHasnew, true);
            startActivity(new Intent(this, GFDCordovaCommonActivity.class)
                    .putExtra("cordova_title", getString(R.string.cheats_news))
                    .putExtra("cordova_load_url", TFApi.getUrl("https://www.loan-app.example/h5v2/notification")));
        }
    }

    @OnClick(R.id.ibtn_setting)
    public void toSetting() {
        startActivity(new Intent(this, UserSettingActivity.class));
    }

    @OnClick(R.id.ibtn_operation)
    public void showNotification() {
        // Only rbtn_sq and rbtn_my have lists; on rbtn_mj, or with a null or empty list, a click
        // does nothing.
        if (rg_home.getCheckedRadioButtonId() == R.id.rbtn_sq) {
            if (sqNotifications != null && sqNotifications.size() > 0) {
                DialogHelper.showNoticeDialog(this, sqNotifications);
            }
        } else if (rg_home.getCheckedRadioButtonId() == R.id.rbtn_my) {
            if (myNotifications != null && myNotifications.size() > 0) {
                DialogHelper.showNoticeDialog(this, myNotifications);
            }
        }
    }

    @Override
    public void showAlert(String message, String updateUrl) {
        // The URL is kept for updateClickListener, which reads it when the dialog's confirm button
        // is clicked.
        this.updateUrl = updateUrl;
        DialogHelper.createDialog(this,
                getString(R.string.dialog_update_title),
                message,
                getString(R.string.dialog_now),
                getString(R.string.dialog_later),
                updateClickListener, null).show();
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
        // Only a true value shows the dot here; false just records the flag, and showTabHeader or
        // toHis hides the dot later.
        if (this.hasNewMessage) {
            ViewUtils.setViewGone(viewHasnew, false);
        }
    }

    @Override
    public void showNotifications(List<NotificationModel> data, String targetTab) {
        // Null or empty data changes nothing, so the loaded flag stays false and the listener asks
        // again on the next switch to that tab.
        if (data != null && data.size() > 0) {
            if ("tab1".equals(targetTab)) {
                sqNotificationsLoaded = true;
                // The button is revealed only if its tab is still checked, since the answer may
                // arrive after a switch; the list is stored and the dialog shown either way.
                if (rg_home.getCheckedRadioButtonId() == R.id.rbtn_sq) {
                    ibtn_notification.setImageResource(R.drawable.btn_notifications_selector);
                    ViewUtils.setViewGone(ibtn_notification, false);
                }
                sqNotifications = data;
                DialogHelper.showNoticeDialog(this, sqNotifications);
            } else if ("tab2".equals(targetTab)) {
                myNotificationsLoaded = true;
                if (rg_home.getCheckedRadioButtonId() == R.id.rbtn_my) {
                    ibtn_notification.setImageResource(R.drawable.btn_notifications_selector);
                    ViewUtils.setViewGone(ibtn_notification, false);
                }
                myNotifications = data;
                DialogHelper.showNoticeDialog(this, myNotifications);
            }
        }
    }

    // 版本更新
    DialogInterface.OnClickListener updateClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // A non-blank updateUrl opens through ACTION_VIEW. Otherwise the store page for this
            // package is tried, and a device with no app for market links gets a toast.
            if (StringUtils.hasNonBlankText(updateUrl)) {// 打开网页下载
                Uri uri = Uri.parse(updateUrl);
                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(in);
            } else {
                try {// 打开应用商店下载
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast(R.string.user_setting_cltm);
                }
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first release of the back key is handled; the press and repeats pass through. A
        // release 3000 ms or more after the last toast shows the toast again and is consumed,
        // while a quicker one finishes. For example, with a toast at 10000 and a release at 11500,
        // 1500 < 3000, so finish runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            long now = System.currentTimeMillis();
            if ((now - lastBackPressTime) >= 3 * 1000) {
                lastBackPressTime = now;
                ToastUtils.showToast(R.string.exit_tip);
                return true;
            } else {
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
