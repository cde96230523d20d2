/*
 * Follows the splash screen to the screens it hands over to: the guide on a first run, then the
 * login-register chooser, the login when a name is saved, and the chooser's two buttons. Each
 * splash is advanced by idling the main looper 4.1 s, long enough for its timed step in these
 * tests. The last two tests seed a logged-in user whose type the splash must fetch from the server
 * and store as the welcome status before it moves on. This must hold even when backgrounding
 * cancelled the first request.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.views.activities.GuideActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginRegisterActivity;
import com.galsanex.gongfudaiv2.views.activities.RegisterActivity;
import com.galsanex.gongfudaiv2.views.activities.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the first screens. */
public class StartPathTest extends AppTest {

    private WelcomeActivity splash() {
        // setup() runs create, start and resume; the idle that follows lets the splash's delayed
        // work run.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS);
        return welcome;
    }

    @Test
    public void firstRunShowsTheGuideThenLoginRegister() {
        WelcomeActivity welcome = splash();
        GuideActivity guide = next(welcome, GuideActivity.class);
        guide.findViewById(R.id.ibtn_start).performClick();
        // The guide only sets RESULT_OK; Robolectric does not deliver it, so it is passed to the
        // splash by hand with an intent naming GuideActivity, and the splash then opens the
        // chooser.
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        shadowOf(welcome).receiveResult(new Intent(welcome, GuideActivity.class), Activity.RESULT_OK, null);
        next(welcome, LoginRegisterActivity.class);
    }

    @Test
    public void savedLoginNameOpensLoginWithThePageExtras() {
        // guide_activity true marks the guide as seen, so the splash skips it.
        PreferenceUtils.putBoolean2(RuntimeEnvironment.getApplication(), "guide_activity", true);
        PreferenceUtils.putString2(RuntimeEnvironment.getApplication(), "login_name", "13800000001");
        // The cordova extras and from 2 given to the splash must be copied onto the intent that
        // opens the login.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent()
                .putExtra("cordova_title", "T").putExtra("cordova_class_name", "C")
                .putExtra("cordova_load_url", "U").putExtra("from", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS);
        Intent login = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("C", login.getStringExtra("cordova_class_name"));
        assertEquals("U", login.getStringExtra("cordova_load_url"));
        assertEquals(2, login.getIntExtra("from", 0));
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        // Both splash classes are checked: the app's WelcomeActivity and the one in
        // com.zalvotro.gongfudai.
        for (Class<? extends Activity> type : Arrays.asList(WelcomeActivity.class, com.zalvotro.gongfudai.WelcomeActivity.class)) {
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(type).setup();
            // Back is pressed one second in and the activity is destroyed; idling past 4.1 s then
            // shows the delayed start was cancelled, since nothing was started.
            shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
            splash.get().onBackPressed();
            splash.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS);
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        }
    }

    @Test
    public void loginRegisterButtonsOpenRegisterAndLogin() {
        LoginRegisterActivity chooser = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Both buttons start from the same chooser, register first, then login.
        chooser.findViewById(R.id.register).performClick();
        next(chooser, RegisterActivity.class);
        chooser.findViewById(R.id.login).performClick();
        next(chooser, LoginActivity.class);
    }

    @Test
    public void loggedInUserTypeIsLoadedBeforeMovingOn() throws Exception {
        loggedIn("13800000002");
        // The server reports user type 2, which the splash must store before it moves to the
        // login.
        server.setUserType("13800000002", 2);
        PreferenceUtils.putBoolean2(RuntimeEnvironment.getApplication(), "guide_activity", true);
        final WelcomeActivity welcome = splash();
        // The user-type request is asynchronous, so the splash's finishing is polled for.
        waitFor(() -> welcome.isFinishing());
        assertEquals(2, GFDApplication.getInstance(welcome).getWelcomeStatus());
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashSentToTheBackgroundAsksForTheUserTypeAgainOnReturn() throws Exception {
        loggedIn("13800000003");
        server.setUserType("13800000003", 3);
        PreferenceUtils.putBoolean2(RuntimeEnvironment.getApplication(), "guide_activity", true);
        // TestScheduler replaces the io scheduler for Rx, so queued work runs only when
        // triggerActions is called.
        TestScheduler io = new TestScheduler(); // requests run when it is told to
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        try {
            ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
            c.pause().stop(); // the request is cancelled before it runs
            shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS);
            // Returning to the foreground makes the splash ask for the user type again;
            // triggerActions then runs that request.
            c.restart().start().resume();
            io.triggerActions();
            waitFor(() -> c.get().isFinishing());
            assertEquals(3, GFDApplication.getInstance(c.get()).getWelcomeStatus());
        } finally {
            // Resetting the hooks in finally gives later tests the normal io scheduler even if an
            // assertion fails.
            RxJavaHooks.reset();
        }
    }
}
