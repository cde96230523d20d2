/*
 * Exercises the earlier Cordova pages and the notice detail page. Each page loads its DsApi URL,
 * formatted with user id and token, and shows the title extra, while the common page loads the URL
 * it is given. Refresh, progress and load errors are driven through the web view's installed
 * clients. onActivityResult with a pop count either finishes pages down a chain or reloads. The
 * notification page's push opens the detail page, which updates on a new intent. web() reads the
 * shadow of the SystemWebView to get the last loaded URL and those clients.
 */
package com.zalvotro.gongfudai.cordova;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvotro.gongfudai.NotificationDetailActivity;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.V1ScreenTest;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.zalvotro.gongfudai.utils.DsApi;

import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earlier version's Cordova pages and the notice detail page. */
public class GFDPagesTest extends V1ScreenTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((SystemWebView) a.findViewById(R.id.cordovaWebView));
    }

    @Test
    public void pagesLoadTheirUrlsWithTheUserParameters() throws Exception {
        LoginUserInfo user = loggedIn("13800000611");
        // Each row pairs a class simple name with a format string taking the user id first, then
        // the token.
        String[][] pages = {
                {"GFDCouponActivity", DsApi.couponUrl}, {"GFDListCardActivity", DsApi.selectCardUrl},
                {"GFDLoanHistoryActivity", DsApi.loanHistoryUrl}, {"GFDNotificationActivity", DsApi.notificationUrl}};
        for (String[] page : pages) {
            Activity a = open("com.zalvotro.gongfudai.cordova." + page[0], new Intent().putExtra("cordova_title", page[0]));
            assertEquals(page[0], text(a, R.id.tv_title));
            assertEquals(String.format(page[1], user.getUserId(), user.getToken()), web(a).getLastLoadedUrl());
            // Every formatted page URL lies under the stub server's /h5/v4/ path.
            assertTrue(web(a).getLastLoadedUrl().startsWith(server.url() + "/h5/v4/"));
        }
        Activity common = open("com.zalvotro.gongfudai.cordova.GFDCordovaCommonActivity",
                new Intent().putExtra("cordova_load_url", server.url() + "/h5/v4/faq.html").putExtra("cordova_title", "FAQ"));
        assertEquals(server.url() + "/h5/v4/faq.html", web(common).getLastLoadedUrl());
    }

    @Test
    public void refreshProgressAndLoadErrors() throws Exception {
        LoginUserInfo user = loggedIn("13800000612");
        // Assigning the coupon page to GFDCordovaCommonActivity would throw ClassCastException
        // unless it is a subclass.
        GFDCordovaCommonActivity page = open("com.zalvotro.gongfudai.cordova.GFDCouponActivity", new Intent());
        SystemWebView webView = (SystemWebView) page.findViewById(R.id.cordovaWebView);
        // Loading about:blank first means the next assertion shows that refresh reloaded the page
        // URL.
        webView.loadUrl("about:blank");
        click(page, R.id.ibtn_refresh);
        assertEquals(String.format(DsApi.couponUrl, user.getUserId(), user.getToken()), web(page).getLastLoadedUrl());

        // Progress below 100 shows the bar; 100 hides it.
        web(page).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, page.findViewById(R.id.probar_loading).getVisibility());
        web(page).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, page.findViewById(R.id.probar_loading).getVisibility());

        // This uses the four-argument onReceivedError with code -2; the page answers with a fixed
        // toast.
        web(page).getWebViewClient().onReceivedError(webView, -2, "offline", "x");
        assertEquals("连接出错,请检查网络连接", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ibtn_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void popChainFinishesPagesThenRefreshes() throws Exception {
        LoginUserInfo user = loggedIn("13800000613");
        String url = String.format(DsApi.selectCardUrl, user.getUserId(), user.getToken());
        GFDCordovaCommonActivity page = open("com.zalvotro.gongfudai.cordova.GFDListCardActivity", new Intent());
        // With count 2, the page finishes with RESULT_OK and passes 1 up, one less than it got, so
        // each page in the chain removes one from the count.
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(GFDCordovaCommonActivity.RESULT_KEY_POP_COUNT, 2));
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra(GFDCordovaCommonActivity.RESULT_KEY_POP_COUNT, -1));

        GFDCordovaCommonActivity parent = open("com.zalvotro.gongfudai.cordova.GFDListCardActivity", new Intent());
        SystemWebView webView = (SystemWebView) parent.findViewById(R.id.cordovaWebView);
        webView.loadUrl("about:blank");
        // With count 0, the page stays open and reloads its URL instead.
        parent.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(GFDCordovaCommonActivity.RESULT_KEY_POP_COUNT, 0));
        assertEquals(url, web(parent).getLastLoadedUrl());
        webView.loadUrl("about:blank");
        // Request code 106 with no data also reloads the page.
        parent.onActivityResult(106, Activity.RESULT_OK, null);
        assertEquals(url, web(parent).getLastLoadedUrl());
    }

    @Test
    public void textNotificationOpensTheDetailPage() throws Exception {
        loggedIn("13800000614");
        GFDNotificationActivity page = open("com.zalvotro.gongfudai.cordova.GFDNotificationActivity", new Intent());
        // The array is the action name, then title, time and HTML content; the detail below shows
        // the content with its tags removed.
        page.push(new JSONArray("[\"showTextNotification\",\"还款提醒\",\"2016-05-01 10:00\",\"<b>请按时</b>还款\"]"));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP with SINGLE_TOP reuses an existing detail page and delivers onNewIntent, which
        // controller.newIntent simulates below.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());

        ActivityController<NotificationDetailActivity> controller = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup();
        NotificationDetailActivity detail = controller.get();
        assertEquals(detail.getString(R.string.title_detail), text(detail, R.id.tvtitle));
        assertEquals("还款提醒", text(detail, R.id.tv_notice_title));
        assertEquals("2016-05-01 10:00", text(detail, R.id.tv_notice_time));
        assertEquals("请按时还款", text(detail, R.id.tv_notice_content));

        // The new intent replaces title and content on the same activity.
        controller.newIntent(new Intent(intent).putExtra("notice_title", "放款通知").putExtra("notice_content", "已放款"));
        assertEquals("放款通知", text(detail, R.id.tv_notice_title));
        assertEquals("已放款", text(detail, R.id.tv_notice_content));
        click(detail, R.id.ibtn_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aNoticeWithoutContentShowsAnEmptyBody() throws Exception {
        loggedIn("13800000615");
        ActivityController<NotificationDetailActivity> controller = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent().putExtra("notice_title", "还款提醒")).setup();
        // A missing notice_content shows as an empty string, both on create and on a new intent.
        assertEquals("", text(controller.get(), R.id.tv_notice_content));
        controller.newIntent(new Intent().putExtra("notice_title", "放款通知"));
        assertEquals("放款通知", text(controller.get(), R.id.tv_notice_title));
        assertEquals("", text(controller.get(), R.id.tv_notice_content));
    }
}
