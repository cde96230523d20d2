/*
 * Base screen that hosts a Cordova web view for a URL and title taken from the intent. initView
 * first calls the overridable initPageConfig, then builds the web view from the Cordova config,
 * loads the URL and installs clients for errors and progress. onRefresh spins the refresh button
 * and reloads the page. onActivityResult passes a pop count back down a stack of these screens,
 * and each level closes one screen.
 */
package com.zalvotro.gongfudai.cordova;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragmentActivity;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;
import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class GFDCordovaCommonActivity extends BaseFragmentActivity {

    String loadUrl;
    /**
     * Result extra holding how many more screens should close; each screen that receives it
     * decrements it before finishing.
     */
    public static final String RESULT_KEY_POP_COUNT = "popCount";

    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.ibtn_refresh)
    ImageButton ibtnRefresh;

    @BindView(R.id.probar_loading)
    ProgressBar probar_loading;

    String title;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cordova;
    }

    /**
     * Subclasses override this to replace loadUrl after calling super, which still reads the title
     * extra.
     */
    protected void initPageConfig() {
        loadUrl = getIntent().getStringExtra("cordova_load_url");
        title = getIntent().getStringExtra("cordova_title");
    }

    @Override
    protected void initView() {
        initPageConfig();
        ibtnRefresh.setVisibility(View.VISIBLE);
        tvtitle.setText(title);
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(this);
        SystemWebView webView = (SystemWebView) findViewById(R.id.cordovaWebView);

        // The plugin entries and preferences from the parser go into init before loadUrl, so the
        // engine is set up when the load runs.
        appView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        appView.init(cordovaInterface, parser.getPluginEntries(), parser.getPreferences());
        appView.loadUrl(loadUrl);
        // These clients extend Cordova's own, so they keep the engine's behaviour and add the
        // error and progress handling.
        webView.setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) appView.getEngine()) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Loading empty data clears the web view's own error page before the
                // connection-error toast appears.
                view.loadData("", "", null);
                ToastUtils.showToast("连接出错,请检查网络连接");
            }
        });

        webView.setWebChromeClient(new SystemWebChromeClient((SystemWebViewEngine) appView.getEngine()) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The spinner shows while progress is below 100 and hides at 100; for example, it
                // is visible at 40 and gone at 100.
                if (newProgress < 100) {
                    ViewUtils.setViewGone(probar_loading, false);
                } else {
                    ViewUtils.setViewGone(probar_loading, true);
                }
            }

        });
        appView.backHistory();
    }


    @OnClick(R.id.ibtn_back)
    public void goBack() {
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_CANCELED || intent == null) return;
        int popCount = intent.getIntExtra(RESULT_KEY_POP_COUNT, 0);
        // If a child returns popCount 2, this screen returns 1 and finishes, and its parent
        // returns 0 and finishes. The next screen sees 0 with RESULT_OK and refreshes instead.
        if (popCount > 0) {
            Intent data = new Intent();
            data.putExtra(RESULT_KEY_POP_COUNT, popCount - 1);
            setResult(RESULT_OK, data);
            this.finish();
        } else if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    @OnClick(R.id.ibtn_refresh)
    public void onRefresh() {
        ValueAnimator ani = null;
        // The animator is cached in the button's tag, so repeated refreshes restart the same
        // rotation instead of building a new one.
        if (ibtnRefresh.getTag() != null) {
            ani = (ValueAnimator) ibtnRefresh.getTag();
        }
        if (ani == null) {
            ani = ObjectAnimator.ofFloat(ibtnRefresh, "rotation", 0, -360, 0);
            ani.setDuration(1700);    //持续时间
            ani.setEvaluator(new FloatEvaluator());    //计算逻辑
            ani.setRepeatMode(ValueAnimator.REVERSE);    //循环模式
        }
        ani.start();
        ibtnRefresh.setTag(ani);
        loadUrl(loadUrl);
    }

}
