/*
 * Checks the plugins that change what the host shows: the NavBar header and its buttons, the
 * Progress dialogs and the dropdown notice, and the WebViewConfig settings. NavBar calls run
 * directly. Progress calls go through fromBridge, because they post their dialog work to the main
 * thread, and that work only takes effect once the looper runs. Dialogs are inspected through the
 * latest dialog, and the notice is found among the views added to the window manager.
 */
package com.galsanex.gongfudaiv2.cordova;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.galsanex.gongfudai.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NavBar, Progress and WebViewConfig on the host's screen. */
public class ScreenPluginsTest extends PluginTest {

    @Test
    public void navBarSetsTheHeaderAndItsButtonsCallThePage() throws Exception {
        Activity page = page(server.url() + "/h5v2/a");
        assertTrue(exec(page, "NavBar", "setTitle", "[\"借款\"]").ok());
        assertEquals("借款", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // "hidden" sets the header to GONE and "shown" makes it visible again.
        assertTrue(exec(page, "NavBar", "setNavHidden", "[\"hidden\"]").ok());
        assertEquals(View.GONE, page.findViewById(R.id.layout_header).getVisibility());
        exec(page, "NavBar", "setNavHidden", "[\"shown\"]");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_header).getVisibility());

        Callback right = exec(page, "NavBar", "setRightItem", "[\"file:///android_asset/r.png\"]");
        assertTrue(right.ok());
        // Once a right item is set, clicking it loads the page's JavaScript handler into the web
        // view, not a native action.
        page.findViewById(R.id.ibtn_operation).performClick();
        assertEquals("javascript:DS.navBar.rightButtonClick()", lastLoadedUrl(page));
        exec(page, "NavBar", "setLeftItem", "[\"file:///android_asset/l.png\"]");
        page.findViewById(R.id.ibtn_back).performClick();
        assertEquals("javascript:DS.navBar.leftButtonClick()", lastLoadedUrl(page));
        // After setLeftItem, back calls the page's handler instead of finishing. CordovaPageTest
        // shows that back finishes the page when no left item is set.
        assertFalse(page.isFinishing());

        Callback unknown = exec(page, "NavBar", "setColor", "[]");
        // An unknown action returns false and still sends this error message.
        assertFalse(unknown.returned);
        assertEquals("can shu bu pi pei", unknown.message());
    }

    @Test
    public void progressShowsLoadingSuccessAndFailDialogs() throws Exception {
        Activity page = page(server.url() + "/h5v2/a");
        assertTrue(fromBridge(() -> exec(page, "Progress", "showLoading", "[]")).ok());
        SweetAlertDialog loading = latestSweetAlert(SweetAlertDialog.PROGRESS_TYPE, "加载中");
        assertTrue(fromBridge(() -> exec(page, "Progress", "hide", "[]")).ok());
        assertFalse(loading.isShowing());

        assertTrue(fromBridge(() -> exec(page, "Progress", "showSuccess", "[\"已提交\"]")).ok());
        SweetAlertDialog success = latestSweetAlert(SweetAlertDialog.SUCCESS_TYPE, "已提交");
        assertTrue(fromBridge(() -> exec(page, "Progress", "showFail", "[]")).ok());
        // Showing fail dismisses the success dialog. With no argument, the default title is used.
        assertFalse(success.isShowing());
        SweetAlertDialog fail = latestSweetAlert(SweetAlertDialog.ERROR_TYPE, "处理失败");

        // hide right after showLoading, before the loading dialog is on the screen
        fromBridge(() -> {
            exec(page, "Progress", "showLoading", "[]");
            return exec(page, "Progress", "hide", "[]");
        });
        assertFalse(fail.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showDropdownShowsTheNoticeForThreeSeconds() throws Exception {
        Activity page = page(server.url() + "/h5v2/a");
        // no view has focus (Robolectric reports none unless told)
        Callback callback = fromBridge(() -> exec(page, "Progress", "showDropdown", "[\"已还款\",\"通知\"]"));
        assertTrue(callback.ok());
        View notice = notice(page);
        assertEquals("通知", ((TextView) notice.findViewById(R.id.tv_toast_title)).getText().toString());
        assertEquals("已还款", ((TextView) notice.findViewById(R.id.tv_toast_msg)).getText().toString());
        // The notice is expected to be gone from the window manager after three seconds of
        // main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(notice(page));
    }

    @Test
    public void clearCookiesEmptiesTheJarAndTheOtherSettingsAreAccepted() throws Exception {
        Activity page = page(server.url() + "/h5v2/a");
        CookieManager.getInstance().setCookie(server.url(), "session=1");
        assertTrue(exec(page, "WebViewConfig", "clearCookies", "[]").ok());
        // Afterwards the jar has no cookie at all for the URL, not an empty one.
        assertNull(CookieManager.getInstance().getCookie(server.url()));
        for (String action : new String[]{"setBounceEnable", "setAllowPullRefresh", "setBackgroundColor"}) {
            Callback callback = exec(page, "WebViewConfig", action, "[]");
            // These actions return true but send no result to the callback.
            assertTrue(callback.returned && callback.results.isEmpty());
        }
    }

    private static String lastLoadedUrl(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.cordovaWebView)).getLastLoadedUrl();
    }

    private static SweetAlertDialog latestSweetAlert(int type, String title) {
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(type, dialog.getAlerType());
        assertEquals(title, dialog.getTitleText());
        return dialog;
    }

    /** The notice popup's view, while it is on the screen. */
    private static View notice(Activity page) {
        ShadowWindowManagerImpl windows = Shadow.extract(page.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            // The notice is told apart from other windows by its tv_toast_msg view.
            if (view.findViewById(R.id.tv_toast_msg) != null) return view;
        }
        return null;
    }
}
