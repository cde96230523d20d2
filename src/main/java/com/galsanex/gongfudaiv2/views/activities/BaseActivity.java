/*
 * Shared base for the app's screens. It sets up window chrome, dependency injection, view binding
 * and state restore in a fixed order, and hands layout and views to subclasses through the
 * abstract hooks. It can host a Cordova web view that a subclass creates with initCordovaWebView.
 * Lifecycle calls, activity results, permission results and saved state are all forwarded to the
 * shared cordovaInterface. On resume it reports to the analytics agents, may ask for the gesture
 * lock once per process, and tells page scripts when the screen appears or disappears, passing the
 * current user id and token.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import butterknife.ButterKnife;

import cn.com.zalvotro.gesture_lock.GestureVerifyActivity;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tendcloud.tenddata.TCAgent;
import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.VersionUtils;
import com.umeng.analytics.MobclickAgent;

import icepick.Icepick;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONException;

public abstract class BaseActivity extends AppCompatActivity implements GFDApplication.LogOutForbidden {

    /**
     * Stays null until a subclass calls initCordovaWebView, so every lifecycle use first checks
     * for null and for initialization.
     */
    protected CordovaWebView webView;
    protected String startUrl;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (webView != null) {
            webView.onNewIntent(intent);
        }
    }
    /**
     * Format templates that run as page scripts: %1$d takes the user id as a long and %2$s takes
     * the token. The window.DS guards make them do nothing on pages without that object.
     */
    String willAppearScript = "javascript:window.DS&&DS.webView&&DS.webView.willAppear({userId:%1$d,token:\"%2$s\"})";
    String willDisappearScript = "javascript:window.DS&&DS.webView&&DS.webView.willDisappear({userId:%1$d,token:\"%2$s\"})";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cordova's state is written before the framework's. It is restored at the end of
        // onCreate, after initViews has had the chance to build the web view.
        cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void logOut() {
        // Required by GFDApplication.LogOutForbidden: the saved login is cleared first, then
        // navigate is called with code 4.
        GFDApplication.getInstance(this).clearLoginInfo();
        GFDApplication.navigate(this, 4);
    }


    protected abstract void injectComponent(AppComponent appComponent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Icepick fields are restored before any subclass hook runs, so initViews can read them.
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (Build.VERSION.SDK_INT >= 14) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintResource(R.color.bg_header);
        // Injection must come before setContentView and ButterKnife.bind, so that initViews sees
        // both injected objects and bound views. Subclasses rely on the order of these four calls.
        injectComponent(GFDApplication.getInstance(this).getAppComponent());
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        // Runs only when the activity is re-created. cordovaInterface is a field initializer, so
        // it already exists here even if no web view was built.
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Reads the saved login name, the gesture code stored under a key built from that name, and
     * the token. The lock screen opens only if both the code and the token are non-blank, so a
     * user with no gesture or no session is never prompted. onActivityResult checks for request
     * code 104.
     */
    protected void verifyGesture() {
        String name = PreferenceUtils.getString2(this, "login_name", "");
        String code = PreferenceUtils.getString2(this, "gesture_code_" + name, "");
        String token = PreferenceUtils.getString2(this, "login_token", "");
        if (StringUtils.hasNonBlankText(code) && StringUtils.isNotBlank(token)) {
            startActivityForResult(
                    new Intent(this, GestureVerifyActivity.class)
                            .putExtra("PARAM_PHONE_NUMBER", name)
                            .putExtra("PARAM_INTENT_CODE", code),
                    104
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The shared currentActivity is set before anything that may throw, so it is updated
            // even when the rest fails and is caught below.
            GFDApplication.currentActivity = this;
            TCAgent.onResume(this);
            //友盟统计Activity页面
            MobclickAgent.onResume(this);
            MobclickAgent.onPageStart(this.getClass().getName());

            //一次性操作
            if (isAppForeground() && !GFDApplication.gestureChecked) {
                GFDApplication.gestureChecked = true;
                // screen_time is in milliseconds and defaults to 0, so with no stored time the gap
                // is always over 120000 ms (two minutes). Example: a value stored 90000 ms ago
                // gives 90000 > 120000, which is false, so there is no prompt; a value stored
                // 150000 ms ago prompts.
                boolean relaunched = System.currentTimeMillis() - PreferenceUtils.getLong2(this, "screen_time", 0) > 120000;
                if (relaunched) {
                    verifyGesture();
                }
            }
            if (webView != null && webView.isInitialized()) {
                getWindow().getDecorView().requestFocus();
                // The appear notice is delayed 1500 ms and reads userInfo when it fires, not when
                // it is posted. With no user it sends id 0 and an empty token.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(String.format(willAppearScript, GFDApplication.userInfo != null ? GFDApplication.userInfo.getUserId() : 0L, GFDApplication.userInfo != null ? GFDApplication.userInfo.getToken() : ""));
                    }
                }, 1500);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The disappear notice is loaded before handleStop so that the page still receives it.
        if (webView != null && webView.isInitialized()) {
            webView.loadUrl(String.format(willDisappearScript, GFDApplication.userInfo != null ? GFDApplication.userInfo.getUserId() : 0L, GFDApplication.userInfo != null ? GFDApplication.userInfo.getToken() : ""));
            webView.handleStop();
        }
    }

    /**
     * Scans the running processes for one whose name equals the package name and whose importance
     * is foreground. A null process list counts as background.
     */
    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cordova sees every result before the checks below, including results from the gesture
        // lock.
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);

        // Result code 56 from any launched screen does four things. It clears the gesture code for
        // the current login name and the login info, navigates with code 5, and finishes this
        // screen unless it is the login screen.
        if (resultCode == 56) {
            PreferenceUtils.putString2(this, "gesture_code_" + PreferenceUtils.getString2(this, "login_name", ""), "");
            GFDApplication.getInstance(this).clearLoginInfo();
            GFDApplication.navigate(this, 5);
            if (this instanceof LoginActivity) {
                LogUtil.logInfo("is loginactivity do not close....");
            } else {
                finish();
            }
            return;
        } else if (resultCode != RESULT_OK) {
            if (requestCode == 104) {
                PreferenceUtils.putLong2(this, "screen_time", System.currentTimeMillis());
            }
            return;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            //友盟统计Activity页面
            MobclickAgent.onPause(this);
            MobclickAgent.onPageEnd(this.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null && webView.isInitialized()) {
            webView.handleDestroy();
        }
    }

    /**
     * Created together with the activity, before onCreate runs. onMessage intercepts the engine's
     * onReceivedError message: it switches to the UI thread to blank the page and show a toast,
     * and returns null. Every other message keeps the default handling.
     */
    protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this) {
        @Override
        public Object onMessage(String id, Object data) {
            Object messageReturn = null;
            if ("onReceivedError".equals(id)) {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("");
                        ToastUtils.showToast(R.string.h5_connect_error);
                    }
                });
            } else {
                messageReturn = super.onMessage(id, data);
            }

            return messageReturn;
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Records the request code with Cordova before launching. The framework's two-argument
        // startActivityForResult, which verifyGesture uses, also ends up here.
        cordovaInterface.setActivityResultRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        try {
            // A JSONException is logged and swallowed, so a bad permission result never reaches
            // the caller.
            cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            LogUtil.logDebug("JSONException: Parameters fed into the method are not valid");
            e.printStackTrace();
        }
    }

    /**
     * Parses the app's Cordova config, wraps the given SystemWebView in an engine, and initializes
     * it with the configured plugins and preferences. init must come before onCordovaInit because
     * the plugin manager is read from the initialized web view. On Lollipop and later, mixed HTTP
     * content is refused.
     */
    protected void initCordovaWebView(SystemWebView cordovaWebView) {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        this.webView = new CordovaWebViewImpl(new SystemWebViewEngine(cordovaWebView));
        webView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
        cordovaInterface.onCordovaInit(webView.getPluginManager());
        if (VersionUtils.isLollipopOrLater()) {
            WebSettings settings = cordovaWebView.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
