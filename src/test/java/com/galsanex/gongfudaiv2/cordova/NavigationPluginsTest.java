/*
 * Checks the navigation plugins on GFDCordovaCommonActivity and HomeActivity. AppConfig is read
 * for server URLs and session data and used as a key-value store. PageController opens activities
 * for results, chains "popCount" back through finishing pages and logs out. TabBar switches the
 * home tabs or opens HomeActivity on a given index. A forced update from the test server must make
 * push and select answer an error and show an alert. The @After method clears that update state,
 * so it cannot leak into other tests.
 */
package com.galsanex.gongfudaiv2.cordova;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.zalvotro.gongfudai.model.LoginUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppConfig, PageController and TabBar on the Cordova hosts. */
public class NavigationPluginsTest extends PluginTest {

    /**
     * COMMON is the class push is expected to start for URL pages; ABOUT is passed to push as a
     * destination class name string.
     */
    private static final String COMMON = GFDCordovaCommonActivity.class.getName();
    private static final String ABOUT = "com.galsanex.gongfudaiv2.views.activities.AboutActivity";

    @After
    public void noUpdate() {
        // Clears the latest-version state that forcedUpdateRefusesPushAndTabsWithTheAlert sets.
        server.setLatestVersion(null, false);
    }

    @Test
    public void appConfigLoadsUrlsAndSessionAndKeepsValues() throws Exception {
        LoginUserInfo user = loggedIn("13900000101");
        Activity page = page(server.url() + "/h5v2/a");
        JSONObject config = new JSONObject(exec(page, "AppConfig", "load", "[]").message());
        // Both URLs are the test server's URL with a path: "/h5v2/" and "/gateway/".
        assertEquals(server.url() + "/h5v2/", config.getString("page_url"));
        assertEquals(server.url() + "/gateway/", config.getString("biz_gateway_url"));
        assertEquals(user.getUserId(), config.getLong("user_id"));
        assertEquals(user.getToken(), config.getString("token"));
        // A set followed by a get must return the same value.
        assertTrue(exec(page, "AppConfig", "set", "[\"h5_key\",\"v1\"]").ok());
        assertEquals("v1", exec(page, "AppConfig", "get", "[\"h5_key\"]").message());
    }

    @Test
    public void pushClassOpensItAndItsResultResolvesTheCallback() throws Exception {
        Activity page = page(server.url() + "/h5v2/a");
        // Arguments are the type, the class name and the title. The title reaches the activity as
        // "cordova_title".
        Callback callback = exec(page, "PageController", "push", "[\"class\",\"" + ABOUT + "\",\"关于\"]");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        assertEquals(ABOUT, started.intent.getComponent().getClassName());
        assertEquals("关于", started.intent.getStringExtra("cordova_title"));
        // No answer is sent until the opened activity returns its result.
        assertTrue(callback.results.isEmpty());
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(callback.ok());

        callback = exec(page, "PageController", "push", "[\"class\",\"" + ABOUT + "\",\"关于\"]");
        started = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(callback.ok());
        // A cancelled result answers with an error whose message is "1".
        assertEquals("1", callback.message());
    }

    @Test
    public void pushUrlOpensAPageOrTheGivenClassAndPopToChainsTheResultsBack() throws Exception {
        Activity first = page(server.url() + "/h5v2/a");
        assertTrue(exec(first, "PageController", "push", "[\"url\",\"" + server.url() + "/h5v2/b\",\"B\"]").ok());
        ShadowActivity.IntentForResult started = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(11, started.requestCode);
        assertEquals(COMMON, started.intent.getComponent().getClassName());
        assertEquals(server.url() + "/h5v2/b", started.intent.getStringExtra("cordova_load_url"));
        assertEquals("B", started.intent.getStringExtra("cordova_title"));

        Activity second = launch(GFDCordovaCommonActivity.class, started.intent);
        // Trace: popTo 2 finishes the second page with popCount 1. The first page gets that 1,
        // finishes, and passes 0 on, so each page passes one less and the chain ends at 0.
        assertTrue(exec(second, "PageController", "popTo", "[\"2\"]").ok());
        assertTrue(second.isFinishing());
        Intent back = shadowOf(second).getResultIntent();
        assertEquals(1, back.getIntExtra("popCount", -1));
        shadowOf(first).receiveResult(started.intent, shadowOf(second).getResultCode(), back);
        assertTrue(first.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals(0, shadowOf(first).getResultIntent().getIntExtra("popCount", -1));

        // An optional fourth argument names the class to start for a URL push. Here it is a class
        // name from another package.
        String v1Page = "com.zalvotro.gongfudai.cordova.GFDCordovaCommonActivity";
        exec(second, "PageController", "push", "[\"url\",\"" + server.url() + "/h5v2/c\",\"C\",\"" + v1Page + "\"]");
        assertEquals(v1Page, shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popAndExitCloseThePage() throws Exception {
        // pop and exit behave alike: they finish with RESULT_OK and popCount 0, so the opener does
        // not close too.
        for (String action : new String[]{"pop", "exit"}) {
            Activity page = page(server.url() + "/h5v2/a");
            assertTrue(exec(page, "PageController", action, "[]").ok());
            assertTrue(page.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertEquals(0, shadowOf(page).getResultIntent().getIntExtra("popCount", -1));
        }
    }

    @Test
    public void logoutForgetsTheSessionAndOpensLogin() throws Exception {
        loggedIn("13900000102");
        Activity page = page(server.url() + "/h5v2/a");
        exec(page, "PageController", "logout", "[]");
        assertNull(GFDApplication.userInfo);
        // The default "x" would come back if the key were absent. Getting "" therefore shows the
        // token was stored empty, not removed.
        assertEquals("", PreferenceUtils.getString2(page, "login_token", "x"));
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets "from" 4.
        assertEquals(4, login.getIntExtra("from", 0));
    }

    @Test
    public void forcedUpdateRefusesPushAndTabsWithTheAlert() throws Exception {
        loggedIn("13900000103");
        // Version 99.0.0 marked as forced; the app learns of it asynchronously, hence the wait on
        // isForceUpdate.
        server.setLatestVersion("99.0.0", true);
        final HomeActivity home = home();
        final GFDApplication app = GFDApplication.getInstance(home);
        waitFor(() -> app.isForceUpdate());
        // Clears activities HomeActivity started during setup, so the null check at the end sees
        // only what push and select start.
        shadowOf(home).clearNextStartedActivities();

        Callback push = exec(home, "PageController", "push", "[\"url\",\"" + server.url() + "/h5v2/b\",\"B\"]");
        // Both push and select return false from execute and still send the error message; the
        // alert shows the app_update_now text.
        assertFalse(push.returned);
        assertEquals("需要更新最新版本", push.message());
        assertEquals(home.getString(R.string.app_update_now), alertMessage());

        Callback tab = exec(home, "TabBar", "select", "[1]");
        assertFalse(tab.returned);
        assertEquals("需要更新最新版本", tab.message());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void tabSelectShowsTheTab() throws Exception {
        loggedIn("13900000104");
        HomeActivity home = home();
        // Tab index 2 checks rbtn_mj.
        assertTrue(exec(home, "TabBar", "select", "[2]").ok());
        assertTrue(((RadioButton) home.findViewById(R.id.rbtn_mj)).isChecked());

        Activity page = page(server.url() + "/h5v2/a");
        // On a page that is not HomeActivity, select starts HomeActivity with the index as an
        // extra.
        exec(page, "TabBar", "select", "[1]");
        Intent toHome = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals(1, toHome.getIntExtra("index", -1));
    }

    @Test
    public void tabSelectAndPushOpensTheUrlOrClassOverTheTab() throws Exception {
        loggedIn("13900000105");
        HomeActivity home = home();
        shadowOf(home).clearNextStartedActivities();
        assertTrue(exec(home, "TabBar", "selectAndPush",
                "[1,{\"type\":\"url\",\"title\":\"T\",\"url\":\"https://www.loan-app.example/h5v2/x\"}]").ok());
        // Index 1 checks rbtn_my, and then the URL opens over the tab.
        assertTrue(((RadioButton) home.findViewById(R.id.rbtn_my)).isChecked());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(COMMON, opened.getComponent().getClassName());
        assertEquals("T", opened.getStringExtra("cordova_title"));
        // The loaded URL starts with the test server's URL and path followed by "?". So the host
        // given in the arguments is swapped out and a query string is added.
        assertTrue(opened.getStringExtra("cordova_load_url").startsWith(server.url() + "/h5v2/x?"));

        assertTrue(exec(home, "TabBar", "selectAndPush", "[0,{\"type\":\"class\",\"destinationClass\":\"" + ABOUT + "\"}]").ok());
        assertEquals(ABOUT, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A class push without "destinationClass" answers this message.
        Callback noClass = exec(home, "TabBar", "selectAndPush", "[0,{\"type\":\"class\"}]");
        assertEquals("class not find exception", noClass.message());
    }

    private static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reads the text of the latest dialog through the platform message id, and asserts first
        // that the dialog is showing.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
