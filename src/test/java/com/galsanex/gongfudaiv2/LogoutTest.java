/*
 * Checks the ways a session ends and what each must leave behind: no GFDApplication.userInfo, an
 * empty saved token, and a login screen opened with from 4 and FLAG_ACTIVITY_CLEAR_TASK.
 * assertLoggedOut holds that shared check. The tests reach it by the settings logout button after
 * confirming, by HomeActivity finding no user when resumed or created, and by a 401 answer to a
 * password change.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.UserNewPwdActivity;
import com.galsanex.gongfudaiv2.views.activities.UserSettingActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log out, and losing the session (no user, HTTP 401). */
public class LogoutTest extends AccountTestBase {

    /** The session is gone and the login screen was opened alone, with from 4. */
    static void assertLoggedOut(Activity a) throws Exception {
        assertNull(GFDApplication.userInfo);
        assertEquals("", pref("login_token"));
        Intent login = started(a, LoginActivity.class);
        assertEquals(4, login.getIntExtra("from", 0));
        // CLEAR_TASK is tested as a bit in the flags, since other flags may be set alongside it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void settingsLogOutAfterConfirming() throws Exception {
        // The user id, turned into a string, is the push alias bound below and expected to be gone
        // after logout.
        String alias = "" + loggedIn("13400000001").getUserId();
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        // The push client is initialised and the alias bound first, so the logout has a binding to
        // undo.
        PushManager.getInstance().initialize(a);
        PushManager.getInstance().bindAlias(a, alias); // as HomeActivity does
        click(a, R.id.btn_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.user_logout_tip), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm click posts its work; idling the main looper lets the logout finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOut(a);
        assertTrue(a.isFinishing());
        // After logout the push client has no client id; it is initialised again only to ask
        // whether the alias can still be unbound, which must report false.
        assertNull(PushManager.getInstance().getClientid(a)); // stopped
        PushManager.getInstance().initialize(a);
        assertFalse("alias still bound", PushManager.getInstance().unBindAlias(a, alias, true));
    }

    @Test
    public void homeWithoutAUserLogsOut() throws Exception {
        loggedIn("13400000002");
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        // Anything Home started during setup is cleared, so only what the resume starts is
        // checked.
        shadowOf(c.get()).clearNextStartedActivities();
        GFDApplication.userInfo = null;
        // Pausing and resuming makes Home check for a user again, now that userInfo is null.
        c.pause().resume();
        assertLoggedOut(c.get());

        // userInfo is still null here, so a Home created from scratch must log out in the same
        // way.
        HomeActivity created = Robolectric.buildActivity(HomeActivity.class).setup().get(); // e.g. after a restore
        assertLoggedOut(created);
    }

    @Test
    public void unauthorizedAnswerLogsOut() throws Exception {
        // With the token replaced, the server answers the change request with 401; the logout
        // happens asynchronously, hence waitFor.
        loggedIn("13400000003").setToken("expired");
        UserNewPwdActivity a = Robolectric.buildActivity(UserNewPwdActivity.class).setup().get();
        type(a, R.id.et_original_pass, "abc123");
        type(a, R.id.et_pass_new, "new123");
        type(a, R.id.et_pass_new_verify, "new123");
        click(a, R.id.btn_submit);
        waitFor(() -> GFDApplication.userInfo == null);
        assertLoggedOut(a);
    }
}
