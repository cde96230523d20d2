/*
 * Exercises the home screen, which loads one web view with a different page per tab and changes
 * the title and header buttons to match. Each test logs a user in, builds HomeActivity through the
 * base helper, and checks the loaded URL, the title and the visible buttons. Server state set
 * beforehand (latest version, new-message flag, notices) decides which dialogs and markers appear
 * once the looper idles. A forced update blocks tab switches, the back button and plugin calls.
 * Other tests cover opening pages through openTargetPage and onNewIntent, dropping answers after
 * destroy, the double-back exit, and asking for the gesture again after screen-off or the home
 * key.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.ImageLoader;
import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.widget.HackyViewPager;
import com.zalvotro.gongfudai.net.ImageListenerFactory;
import com.zalvotro.gongfudai.net.VolleyUtil;

import cn.com.zalvotro.gesture_lock.GestureVerifyActivity;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's tabs, update check, new-message dot, notices and leaving. */
public class HomeTest extends HomeBase {

    /**
     * All tabs share this one web view, so switching tabs is seen as a new last-loaded URL rather
     * than a different view.
     */
    private static final int WEB = R.id.tutorialView;

    private static boolean shown(HomeActivity home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loginOpensHomeWhoseTabsLoadTheirPages() {
        loggedIn("13900000101");
        LoginRegisterActivity before = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Passing 0 for the last two arguments opens home on its first tab and starts no further
        // page, which the null check below confirms.
        app.openTargetPage(before, null, null, null, 0, 0);
        HomeActivity home = next(before, HomeActivity.class);
        ShadowLooper.idleMainLooper();
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/")));
        assertEquals("申请", text(home, R.id.tv_title));
        assertFalse(shown(home, R.id.view_hasnew));
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.rbtn_my);
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/application/records")));
        assertEquals("我的", text(home, R.id.tv_title));
        // On the second tab the back button is hidden, and on the third the setting button shows;
        // the next steps check both.
        assertFalse(shown(home, R.id.ibtn_back));

        click(home, R.id.rbtn_mj);
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/settings")));
        assertEquals("秘籍", text(home, R.id.tv_title));
        assertTrue(shown(home, R.id.ibtn_setting));
        click(home, R.id.ibtn_setting);
        next(home, UserSettingActivity.class);

        // Returning to the first tab brings the back button back and hides the setting button
        // again.
        click(home, R.id.rbtn_sq);
        assertTrue(shown(home, R.id.ibtn_back));
        assertFalse(shown(home, R.id.ibtn_setting));
    }

    @Test
    public void startTabComesFromTheLoginStateOrTheIndex() {
        // The welcome status changes how index is read. With status 3, index 2 selects rbtn_my,
        // the records tab; with status 1 the same index selects rbtn_mj, the settings tab.
        app.setWelcomeStatus(3);
        HomeActivity borrower = home("13900000102", new Intent().putExtra("index", 2));
        assertTrue(((RadioButton) borrower.findViewById(R.id.rbtn_my)).isChecked());
        assertTrue(lastUrl(borrower, WEB).startsWith(page("/h5v2/application/records")));
        assertEquals("我的", text(borrower, R.id.tv_title));
        assertFalse(shown(borrower, R.id.ibtn_back));

        app.setWelcomeStatus(1);
        HomeActivity other = home("13900000103", new Intent().putExtra("index", 2));
        assertTrue(((RadioButton) other.findViewById(R.id.rbtn_mj)).isChecked());
        assertTrue(lastUrl(other, WEB).startsWith(page("/h5v2/settings")));
        assertEquals("秘籍", text(other, R.id.tv_title));
        assertTrue(shown(other, R.id.ibtn_setting));
    }

    @Test
    public void openPageAndNewIntentSelectATabAndOpenTheNamedPage() {
        HomeActivity home = home("13900000104", new Intent());
        // With these arguments home switches to the records tab and starts the named class. The
        // page's host is replaced by the stub server's and the platform parameter is added, so the
        // URL begins with page("/h5v2/loan").
        app.openTargetPage(home, "借款", GFDCordovaCommonActivity.class.getName(),
                "https://www.loan-app.example/h5v2/loan", 1, 6);
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/application/records")));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GFDCordovaCommonActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("借款", opened.getStringExtra("cordova_title"));
        assertTrue(opened.getStringExtra("cordova_load_url").startsWith(page("/h5v2/loan")));

        // A new intent with index 2, from 2 and a class name selects the settings tab and again
        // starts the named activity.
        home.onNewIntent(new Intent().putExtra("index", 2).putExtra("from", 2)
                .putExtra("cordova_class_name", GFDCordovaCommonActivity.class.getName()));
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/settings")));
        assertEquals(GFDCordovaCommonActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // from 0 (a plain tab switch) opens no page
        app.openTargetPage(home, "x", GFDCordovaCommonActivity.class.getName(), null, 0, 0);
        // The first tab's page is loaded again, while the title and class passed in are ignored.
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/")));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateOffersTheDownloadAndLeavesTheTabsFree() {
        // For an optional update, the positive button starts ACTION_VIEW on a URL built from the
        // server and version, for example 9.1.0 giving /download/gongfudai-9.1.0.apk, and tabs
        // still switch afterwards.
        server.setLatestVersion("9.1.0", false);
        HomeActivity home = home("13900000105", new Intent());
        assertFalse(app.isForceUpdate());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本 9.1.0 已发布，请更新", dialogMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(server.url() + "/download/gongfudai-9.1.0.apk"), download.getData());

        click(home, R.id.rbtn_my);
        assertTrue(lastUrl(home, WEB).startsWith(page("/h5v2/application/records")));
    }

    @Test
    public void forcedUpdateIsStoredAndBlocksTabsNewsAndPlugins() throws Exception {
        server.setLatestVersion("9.2.0", true);
        HomeActivity home = home("13900000106", new Intent());
        // A mandatory update is stored on the application, so later tab taps, the back button and
        // plugin calls can all refuse by reading it.
        assertTrue(app.isForceUpdate());
        String before = lastUrl(home, WEB);

        click(home, R.id.rbtn_my);
        // The tab tap leaves the page unchanged and shows the update-now message instead.
        assertEquals(before, lastUrl(home, WEB));
        assertEquals(home.getString(R.string.app_update_now), dialogMessage());

        // Dismissing first ensures that the showing dialog checked below was opened by the back
        // tap, not left over from the tab tap.
        ShadowDialog.getLatestDialog().dismiss();
        click(home, R.id.ibtn_back);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(home.getString(R.string.app_update_now), dialogMessage());

        // PageController push returns an ERROR status, and TabBar select returns the update
        // message as its text; neither starts an activity.
        PluginResult push = exec(home.webView, "PageController", "push", "[\"url\",\"https://www.loan-app.example/h5v2/x\",\"x\"]");
        assertEquals(PluginResult.Status.ERROR.ordinal(), push.getStatus());
        PluginResult select = exec(home.webView, "TabBar", "select", "[2]");
        assertEquals("需要更新最新版本", select.getStrMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void newMessageDotAndTheNewsPage() {
        server.setNewMessage(true);
        HomeActivity home = home("13900000107", new Intent());
        // The dot shows because the server flag was set; tapping back both clears it and opens the
        // message page in a common Cordova activity.
        assertTrue(shown(home, R.id.view_hasnew));
        click(home, R.id.ibtn_back);
        assertFalse(shown(home, R.id.view_hasnew));
        GFDCordovaCommonActivity news = next(home, GFDCordovaCommonActivity.class);
        assertEquals("消息中心", text(news, R.id.tv_title));
        assertTrue(lastUrl(news, R.id.cordovaWebView).startsWith(page("/h5v2/notification")));
    }

    @Test
    public void answersArrivingAfterHomeIsDestroyedAreDropped() {
        server.setLatestVersion("9.1.1", false);
        server.setNewMessage(true);
        loggedIn("13900000109");
        // The activity is only created, then destroyed before the looper idles. The version and
        // message answers therefore arrive afterwards and must neither show the dot nor open an
        // AlertDialog.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).create();
        c.destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(shown(c.get(), R.id.view_hasnew));
        // instanceof is false for null too, so this passes whether no dialog or some other kind of
        // dialog is the latest.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void noticesOpenTheirDialogAndTheButtonReopensIt() {
        server.addNotice("tab1", "公告一", "https://www.loan-app.example/h5v2/n1");
        server.addNotice("tab1", "公告二", "https://www.loan-app.example/h5v2/n2");
        HomeActivity home = home("13900000108", new Intent());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Two notices for tab1 give two pages in the pager and two indicator points, and the
        // operation button becomes visible.
        assertEquals(2, ((HackyViewPager) notice.findViewById(R.id.noticeViewPager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) notice.findViewById(R.id.noticePointLayout)).getChildCount());
        assertTrue(shown(home, R.id.ibtn_operation));

        notice.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(notice.isShowing());
        click(home, R.id.ibtn_operation);
        // The != check proves the operation button builds a new dialog rather than showing the
        // dismissed one again.
        assertTrue(ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void secondTabLoadsOnFirstVisitAndAnEmptyListIsAskedAgain() {
        HomeActivity home = home("13900000109", new Intent());
        // With no notices for the first tab, no notice dialog opens and the operation button stays
        // hidden.
        assertNull(noticeOrNull());
        assertFalse(shown(home, R.id.ibtn_operation));

        server.addNotice("tab2", "我的公告", "https://www.loan-app.example/h5v2/n3");
        // The second tab asks the server for its notices on its first visit, so the notice added
        // just before it is shown.
        click(home, R.id.rbtn_my);
        assertTrue(noticeOrNull().isShowing());
        assertTrue(shown(home, R.id.ibtn_operation));
        noticeOrNull().dismiss();

        server.addNotice("tab1", "申请公告", "https://www.loan-app.example/h5v2/n4");
        // The first tab's list came back empty earlier, so returning to it asks again and finds
        // the notice added since.
        click(home, R.id.rbtn_sq);
        assertTrue(noticeOrNull().isShowing());
        assertTrue(shown(home, R.id.ibtn_operation));
    }

    @Test
    public void aLoadedImageShowsOnTheViewTaggedWithItsUrl() {
        ImageView image = new ImageView(app);
        image.setTag(server.url() + "/notice.png");
        Bitmap loaded = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ImageLoader loader = VolleyUtil.getImageLoader();
        ImageListenerFactory.createListener(image, R.drawable.default_browse, R.drawable.default_browse)
                .onResponse(loader.new ImageContainer(loaded, server.url() + "/notice.png", null, null), false);
        assertEquals(loaded, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    private static Dialog noticeOrNull() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog containing the notice pager counts; update or other dialogs yield null.
        return d != null && d.findViewById(R.id.noticeViewPager) != null ? d : null;
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() throws Exception {
        HomeActivity home = home("13900000110", new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        home.dispatchKeyEvent(back);
        // The first back press only shows the exit toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After a real 3-second sleep the window has passed, so the next press starts a new window
        // instead of leaving; the third press falls within it and finishes.
        Thread.sleep(3000);
        home.dispatchKeyEvent(back);
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void screenOffOrHomeKeyMakesTheGestureBeAskedAgain() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent());
        // The controller is built before the login and the stored gesture code, and setup runs
        // after both, so the screen starts with the gesture marked as checked.
        loggedIn("13900000111");
        PreferenceUtils.putString2(app, "gesture_code_13900000111", "0124");
        HomeActivity home = controller.setup().get();
        assertTrue(GFDApplication.gestureChecked);

        // Only the reason "homekey" clears the flag; "recentapps" leaves it set.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        ShadowLooper.idleMainLooper();
        assertTrue(GFDApplication.gestureChecked);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertFalse(GFDApplication.gestureChecked);
        // The flag is set again so that clearing it can be put down to the screen-off broadcast
        // alone.
        GFDApplication.gestureChecked = true;
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertFalse(GFDApplication.gestureChecked);
        long left = PreferenceUtils.getLong2(app, "screen_time", 0);
        // A time under 5000 ms old shows that screen-off has just written screen_time.
        assertTrue(System.currentTimeMillis() - left < 5000);

        // back after two minutes away
        PreferenceUtils.putLong2(app, "screen_time", left - 121000);
        // Moving the stored time back 121000 ms, just over two minutes, makes the restart start
        // GestureVerifyActivity with the stored code.
        controller.pause().stop().restart().start().resume();
        Intent verify = shadowOf(home).getNextStartedActivity();
        assertEquals(GestureVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("0124", verify.getStringExtra("PARAM_INTENT_CODE"));
    }
}
