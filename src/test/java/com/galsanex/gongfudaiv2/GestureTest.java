/*
 * Exercises the gesture lock through its activities. draw simulates a finger path over the lock
 * view, verify opens the checker for a given code and phone, and session writes a stored login,
 * gesture and leave time for the re-check rules. The tests cover the editor's two-drawing
 * confirmation, the checker's acceptance and refusal, result code 56 for forgotten or exhausted
 * checks, when screens ask again, what a forgotten gesture clears, and how a changed gesture is
 * stored.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;
import cn.com.zalvotro.gesture_lock.GestureVerifyActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.UserPassUpdateActivity;
import com.galsanex.gongfudaiv2.views.activities.UserSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock, its re-check after 120 s and "forgot gesture" (56). */
public class GestureTest extends AccountTestBase {

    /** Draws the dots (digits 0-8, row by row) on the 3x3 grid with one finger. */
    static void draw(Activity a, String dots) {
        View grid = a.findViewById(R.id.gesture_lock_view);
        long t = SystemClock.uptimeMillis();
        // Runs one step past the last dot. Step 0 is ACTION_DOWN, the extra step repeats the last
        // dot as ACTION_UP, and every step between is ACTION_MOVE. For "012" that gives DOWN at
        // dot 0, MOVE at dots 1 and 2, then UP at dot 2.
        for (int i = 0; i <= dots.length(); i++) {
            int dot = dots.charAt(Math.min(i, dots.length() - 1)) - '0';
            // The column is dot % 3 and the row is dot / 3, and the 0.5 aims at the cell centre.
            // On a 300x300 grid, dot 5 is column 2, row 1, so x = 250 and y = 150.
            float x = (dot % 3 + 0.5f) * grid.getWidth() / 3, y = (dot / 3 + 0.5f) * grid.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by 1 ms from the same down time, so the events form one continuous
            // touch.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    static String prompt(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_gesture_prompt)).getText().toString();
    }

    static GestureVerifyActivity verify(String code) {
        return Robolectric.buildActivity(GestureVerifyActivity.class, new Intent()
                .putExtra("PARAM_PHONE_NUMBER", "13500000000").putExtra("PARAM_INTENT_CODE", code)).setup().get();
    }

    /** A stored session and gesture; the app was left the given time ago. */
    static void session(long leftMillisAgo) {
        GFDApplication app = (GFDApplication) RuntimeEnvironment.getApplication();
        PreferenceUtils.putString2(app, "login_name", "13500000001");
        PreferenceUtils.putString2(app, "login_token", "t0k3n");
        // The gesture is stored under gesture_code_ followed by the login name.
        PreferenceUtils.putString2(app, "gesture_code_13500000001", "2468");
        // screen_time is the leave time; 121000 puts it 121 s ago, just past the 120 s limit.
        PreferenceUtils.putLong2(app, "screen_time", System.currentTimeMillis() - leftMillisAgo);
    }

    @Test
    public void editorTakesAPatternDrawnTwiceAlike() {
        GestureEditActivity a = Robolectric.buildActivity(GestureEditActivity.class).setup().get();
        // Three dots are refused as too short, while the four dots of the next drawing are
        // accepted as a first drawing.
        draw(a, "012");
        assertEquals(a.getString(R.string.gesture_too_short), prompt(a));
        draw(a, "0124");
        assertEquals(a.getString(R.string.gesture_draw_again), prompt(a));
        draw(a, "0125");
        assertEquals(a.getString(R.string.gesture_not_same), prompt(a));
        // After the mismatch, the test expects the next two equal drawings to finish the editor
        // with this pattern as the result.
        draw(a, "03678");
        draw(a, "03678");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("03678", shadowOf(a).getResultIntent().getStringExtra("gesture_locke_code"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifierAcceptsOnlyTheStoredPattern() {
        GestureVerifyActivity a = verify("03678");
        assertEquals("13500000000", ((TextView) a.findViewById(R.id.tv_gesture_phone)).getText().toString());
        // A prefix of the stored pattern and the same dots in reverse order are both refused.
        // After these two the prompt carries 3, which fits the five refusals that end the check in
        // the next test.
        draw(a, "0367");
        draw(a, "87630");
        assertEquals(a.getString(R.string.gesture_wrong, 3), prompt(a));
        assertFalse(a.isFinishing());
        draw(a, "03678");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgotOrTooManyWrongEndsWith56() {
        GestureVerifyActivity a = verify("03678");
        a.findViewById(R.id.tv_forget_gesture).performClick();
        assertEquals(56, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        a = verify("03678");
        // Five wrong drawings end the check with 56 and a toast, without using the forgot link.
        for (int i = 0; i < 5; i++) draw(a, "012345");
        assertEquals(56, shadowOf(a).getResultCode());
        assertEquals(a.getString(R.string.gesture_too_many), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gestureIsAskedAgainOnlyAfter120s() throws Exception {
        // With the app left 121 s ago and the check flag cleared, the settings screen must start
        // the checker at once, passing the stored code and phone.
        session(121000);
        GFDApplication.gestureChecked = false;
        ActivityController<UserSettingActivity> c = Robolectric.buildActivity(UserSettingActivity.class).setup();
        Intent again = started(c.get(), GestureVerifyActivity.class);
        assertEquals("2468", again.getStringExtra("PARAM_INTENT_CODE"));
        assertEquals("13500000001", again.getStringExtra("PARAM_PHONE_NUMBER"));
        // A pause and resume within the same visit must not ask again.
        c.pause().resume(); // once per visit
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        // home key ends the visit; back within 120 s: no question
        new ScreenHomeObserver().onReceive(c.get(), new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        assertFalse(GFDApplication.gestureChecked);
        // Clearing the flag alone does not make the screen ask again; the leave time must also be
        // old.
        c.pause().resume();
        assertNull(shadowOf(c.get()).getNextStartedActivity());

        // a cancelled check counts as leaving now
        session(121000);
        // The leave time is first set back to 121 s ago, so only the cancelled result can bring it
        // within 5 s of now.
        shadowOf(c.get()).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertTrue(System.currentTimeMillis() - PreferenceUtils.getLong2(c.get(), "screen_time", 0) < 5000);
    }

    @Test
    public void forgotGestureClearsTheLoginAndReturnsToLogin() throws Exception {
        session(121000);
        GFDApplication.gestureChecked = false;
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // Result 56 from the checker logs the user out: the gesture and token are emptied and the
        // static user is cleared. The login screen is started with from 5 on a cleared task, and
        // the settings screen finishes.
        shadowOf(a).receiveResult(started(a, GestureVerifyActivity.class), 56, null);
        assertEquals("", pref("gesture_code_13500000001"));
        assertEquals("", pref("login_token"));
        assertNull(GFDApplication.userInfo);
        Intent login = started(a, LoginActivity.class);
        assertEquals(5, login.getIntExtra("from", 0));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(launch(LoginActivity.class, login)).getNextStartedActivity()); // from 5: no auto-login

        // forgot at the automatic login: the login screen stays
        session(0);
        // A stored session makes the login screen start the checker even though session(0) marks
        // the app as just left.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(l).receiveResult(started(l, GestureVerifyActivity.class), 56, null);
        assertEquals("", pref("gesture_code_13500000001"));
        // Here the login screen starts a new login screen with from 5 and stays open itself.
        assertEquals(5, started(l, LoginActivity.class).getIntExtra("from", 0));
        assertFalse(l.isFinishing());
    }

    @Test
    public void changedGestureIsStored() throws Exception {
        loggedIn("13500000002");
        UserPassUpdateActivity a = Robolectric.buildActivity(UserPassUpdateActivity.class).setup().get();
        // The gesture row opens the editor, and its OK result with a code must be stored under the
        // logged-in mobile.
        click(a, R.id.llyt_gesture_update);
        Intent edit = started(a, GestureEditActivity.class);
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("gesture_locke_code", "8520"));
        assertEquals("8520", pref("gesture_code_13500000002"));
    }
}
