/*
 * Collects helpers for the account tests: it turns off the gesture re-check before each test,
 * drives clicks through the main looper, reads stored preferences and waits for the next activity
 * start.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests. */
public abstract class AccountTestBase extends AppTest {

    @Before
    public void noGestureCheck() {
        // With the check marked done, activities under test do not start the gesture check on
        // their own; tests that need the check set the flag back.
        GFDApplication.gestureChecked = true;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String pref(String key) {
        return PreferenceUtils.getString2(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Waits until the activity starts another one, which must be of the given class. */
    static Intent started(final Activity a, Class<?> expected) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in order.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}
