/*
 * Base for tests of the earlier screens. open checks a class name against the manifest before
 * launching, and click and idle run the main looper after each action so posted work has finished
 * before assertions.
 */
package com.zalvotro.gongfudai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galsanex.gongfudaiv2.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests of the earlier version's screens: they are opened by class name, as the router does. */
public abstract class V1ScreenTest extends AppTest {

    /** Starts the manifest's activity of that class name with the extras of the given intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(String className, Intent extras) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(extras).setClassName(app, className);
        // The failure message names the class when the manifest does not declare it, instead of
        // launching an undeclared activity.
        assertNotNull("not in the manifest: " + className, app.getPackageManager().resolveActivity(intent, 0));
        return launch((Class<T>) Class.forName(className), intent);
    }

    /** Clicks the view and runs the main looper, which also lets ButterKnife take the next click. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted click handling, and the re-enabling of clicks,
        // complete.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click left pending would swallow the next test's first ButterKnife click. */
    @After
    public void runPendingTasks() {
        // Runs after every test so nothing queued carries over into the next one.
        idle();
    }
}
