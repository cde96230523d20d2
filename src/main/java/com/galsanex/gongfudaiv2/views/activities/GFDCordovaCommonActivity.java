/*
 * Full-screen Cordova page whose address and title arrive as intent extras. initViews resolves
 * them, builds the web view through BaseActivity, adds error and progress handling, and loads the
 * address. The refresh button spins and reloads the same address. Results from child screens can
 * either close a chain of these pages or trigger a reload.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class GFDCordovaCommonActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.ibtn_operation)
    ImageButton ibtnRefresh;
    @BindView(R.id.probar_loading)
    ProgressBar probar_loading;

    /**
     * Set by initParams before any view uses them; url holds the resolved form of the
     * cordova_load_url extra.
     */
    String url;
    String title;

    /**
     * Nothing is injected for this screen.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gfdcordovacommon;
    }

    @Override
    protected void initViews() {
        // Parameters must be read first, because the title text and the final load both depend on
        // them.
        initParams();
        ibtnRefresh.setVisibility(View.VISIBLE);
        tvtitle.setText(title);

        SystemWebView cordovaWeb = (SystemWebView) findViewById(R.id.cordovaWebView);
        initCordovaWebView(cordovaWeb);

        // Both clients wrap the engine created by initCordovaWebView, so that call must come first
        // or webView is still null.
        cordovaWeb.setWebViewClient(new SystemWebViewClient((SystemWebViewEngine) webView.getEngine()) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load replaces the page with empty data and shows a connection error
                // toast.
                view.loadData("", "", null);
                ToastUtils.showToast(R.string.h5_connect_error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        cordovaWeb.setWebChromeClient(new SystemWebChromeClient((SystemWebViewEngine) webView.getEngine()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while progress is below 100 and hides at 100.
                if (newProgress < 100) {
                    ViewUtils.setViewGone(probar_loading, false);
                } else {
                    ViewUtils.setViewGone(probar_loading, true);
                }
            }


        });


        webView.loadUrl(url);
    }

    protected void initParams() {
        url = TFApi.resolveUrl(getIntent().getStringExtra("cordova_load_url"));
        title = getIntent().getStringExtra("cordova_title");
    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // BaseActivity has already handled the result; canceled results and results without data
        // stop here.
        if (resultCode == RESULT_CANCELED || intent == null) {
            return;
        }
        // popCount lets a child close several pages at once: each receiver with a positive count
        // finishes and passes the count minus one up. Example: a child returns 2, so this page
        // finishes with 1, and its parent GFDCordovaCommonActivity finishes with 0. The next page
        // stays and refreshes if cordova_continue (default true) is set and the result was OK.
        int popCount = intent.getIntExtra("popCount", 0);
        boolean cordova_continue = intent.getBooleanExtra("cordova_continue", true);
        if (popCount > 0) {
            Intent repop = new Intent();
            repop.putExtra("popCount", popCount - 1);
            setResult(RESULT_OK, repop);
            finish();
        } else if (cordova_continue && resultCode == RESULT_OK) {
            onRefresh();
        }

    }

    @OnClick(R.id.ibtn_operation)
    public void onRefresh() {
        // The animator is cached in the button's tag and created only on the first refresh, so
        // later taps restart the same animator. It rotates from 0 to -360 and back to 0 over 1700
        // ms.
        ValueAnimator va = null;
        if (ibtnRefresh.getTag() != null) {
            va = (ValueAnimator) ibtnRefresh.getTag();
        }
        if (va == null) {
            va = ObjectAnimator.ofFloat(ibtnRefresh, "rotation", 0f, -360f, 0f);
            va.setDuration(1700);
            va.setEvaluator(new FloatEvaluator());
            va.setRepeatMode(ValueAnimator.REVERSE);
        }
        va.start();
        ibtnRefresh.setTag(va);
        // The reload always uses the url taken from the intent, not whatever page is currently
        // shown.
        webView.loadUrl(url);
    }
}
