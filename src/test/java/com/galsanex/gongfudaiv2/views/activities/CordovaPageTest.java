/*
 * Drives GFDCordovaCommonActivity directly: the title, URL loading, the progress bar, load errors,
 * the refresh and back buttons, and what it does with results of the pages it opened. Pages are
 * opened with a fixed host, but the tests expect the loaded URLs to be on server.url(). Pushes go
 * through PageController as the page's JavaScript would, and the returned intent is fed back
 * through receiveResult. That exposes two rules: a "popCount" result closes pages down a chain,
 * and a refresh follows any other RESULT_OK that does not set "cordova_continue" to false.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galsanex.gongfudai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The generic H5 page. */
public class CordovaPageTest extends HomeBase {

    private GFDCordovaCommonActivity open(String title, String path) {
        // The intent names no component; buildActivity supplies GFDCordovaCommonActivity.
        return Robolectric.buildActivity(GFDCordovaCommonActivity.class, new Intent()
                .putExtra("cordova_title", title)
                .putExtra("cordova_load_url", "https://www.loan-app.example" + path)).setup().get();
    }

    /** The page pushes another through PageController, as its JS does; returns the intent it started. */
    private Intent push(GFDCordovaCommonActivity page) throws Exception {
        exec(page.webView, "PageController", "push", "[\"url\",\"https://www.loan-app.example/h5v2/b\",\"B\"]");
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pageShowsItsTitleLoadsAndRefreshes() {
        GFDCordovaCommonActivity page = open("帮助", "/h5v2/help");
        assertEquals("帮助", text(page, R.id.tv_title));
        WebView web = (WebView) page.findViewById(R.id.cordovaWebView);
        // The URL was given with a different host, yet the test server's URL with the same path is
        // expected to load.
        assertEquals(server.url() + "/h5v2/help", shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // Progress below 100 shows the bar, and 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, page.probar_loading.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.probar_loading.getVisibility());
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net", server.url() + "/h5v2/help");
        // A load error shows this toast.
        assertEquals("页面加载失败，请检查网络", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the page's willAppear script runs 1.5 s after resume
        click(page, R.id.ibtn_operation);
        // A refresh sets a tag on ibtnRefresh and reloads the same URL.
        assertNotNull(page.ibtnRefresh.getTag());
        assertEquals(server.url() + "/h5v2/help", shadowOf(web).getLastLoadedUrl());
        click(page, R.id.ibtn_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void popCountIsPassedDownTheChain() throws Exception {
        GFDCordovaCommonActivity first = open("A", "/h5v2/a");
        Intent toSecond = push(first);
        GFDCordovaCommonActivity second = launch(GFDCordovaCommonActivity.class, toSecond);
        // Trace: popTo 3 finishes the second page with popCount 2. The first page gets 2,
        // finishes, and passes 1 to its own opener.
        exec(second.webView, "PageController", "popTo", "[3]");
        assertTrue(second.isFinishing());
        Intent result = shadowOf(second).getResultIntent();
        assertEquals(2, result.getIntExtra("popCount", 0));

        shadowOf(first).receiveResult(toSecond, Activity.RESULT_OK, result);
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals(1, shadowOf(first).getResultIntent().getIntExtra("popCount", 0));
    }

    @Test
    public void aReturnRefreshesUnlessTheResultSaysNot() throws Exception {
        GFDCordovaCommonActivity page = open("A", "/h5v2/a");
        Intent toSecond = push(page);
        // A RESULT_OK with "cordova_continue" false leaves the tag unset, so no refresh happens.
        shadowOf(page).receiveResult(toSecond, Activity.RESULT_OK, new Intent().putExtra("cordova_continue", false));
        assertNull(page.ibtnRefresh.getTag());
        // A cancelled result does not refresh either.
        shadowOf(page).receiveResult(toSecond, Activity.RESULT_CANCELED, new Intent());
        assertNull(page.ibtnRefresh.getTag());
        // A plain RESULT_OK refreshes. The page stays open because the result carries no popCount.
        shadowOf(page).receiveResult(toSecond, Activity.RESULT_OK, new Intent());
        assertNotNull(page.ibtnRefresh.getTag());
        assertFalse(page.isFinishing());
    }
}
