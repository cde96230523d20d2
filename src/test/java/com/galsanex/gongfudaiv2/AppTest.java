/*
 * Provides the shared base of the Robolectric tests. A stub server is started once per JVM and
 * announced to the app through a system property, and ButterKnife's click debounce is reset before
 * every test. Further helpers log a user in through the app's own API service, pump the main
 * looper while waiting, or launch the activity that another one started.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.galsanex.gongfudai.stub.StubServer;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.zalvotro.gongfudai.model.LoginUserInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: one stub server for the JVM, reached through gongfudai.server, and helpers that drive the
 * main looper while the app's background requests run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // The static null check keeps the one server started by the first test class for all later
        // classes.
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("gongfudai.server", server.url());
        }
    }

    /**
     * ButterKnife's click debounce is a static flag that a posted runnable sets back; a test that ends before the
     * looper runs it would leave every later click ignored.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the instance argument is null.
        enabled.setBoolean(null, true);
    }

    /** A registered user whose session the app holds, as after a login. */
    protected static LoginUserInfo loggedIn(String mobile) {
        // Registers the user on the stub server first, so the login call has an account to match.
        server.addUser(mobile, "abc123");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userpwd", "abc123");
        GFDApplication app = (GFDApplication) RuntimeEnvironment.getApplication();
        // Blocks on the first emitted user, so the session exists before the test continues.
        LoginUserInfo user = app.getAppComponent().userCenterApiService().login(params).toBlocking().first();
        user.setUserName(mobile);
        PreferenceUtils.putString2(app, "login_name", mobile);
        PreferenceUtils.putString2(app, "login_token", user.getToken());
        PreferenceUtils.putLong2(app, "login_userID", user.getUserId());
        // Writes the same name and token keys as GestureTest's session, plus the user id and the
        // static user.
        GFDApplication.userInfo = user;
        return user;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Each round runs pending main-looper work, then sleeps 20 ms so background request
        // threads can progress. The deadline is checked before each wait, so a condition that
        // never holds fails after about 10 s.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the given activity started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && expected.getName().equals(intent.getComponent().getClassName()));
        return launch(expected, intent);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup drives the activity through create, start and resume, so it is ready for clicks.
        return controller.setup().get();
    }
}
