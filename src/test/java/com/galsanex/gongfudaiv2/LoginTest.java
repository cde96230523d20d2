/*
 * Drives LoginActivity under Robolectric against the server object from AccountTestBase. Each test
 * seeds users or saved preferences, fills the form through submit, then checks which activity was
 * started next. It hands that activity a result with receiveResult to move the flow one step on.
 * Login state is read back from preferences through pref and from the static
 * GFDApplication.userInfo, both of which outlive a single activity. The flows are first login with
 * gesture setup, a stored gesture being verified, refusals, a forced password change, the form's
 * controls, and auto-login from a saved session.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;
import cn.com.zalvotro.gesture_lock.GestureVerifyActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.UserNewPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in and auto-login. */
public class LoginTest extends AccountTestBase {

    static LoginActivity login(Intent intent) {
        // setup() runs create, start and resume, so the form is laid out and accepts typing and
        // clicks as soon as the activity is returned.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Nothing here waits for the login answer, so callers follow with started or waitFor before
     * checking results.
     */
    static void submit(LoginActivity a, String phone, String password) {
        type(a, R.id.et_username, phone);
        type(a, R.id.et_password, password);
        click(a, R.id.btn_submit);
    }

    @Test
    public void loginSetsAGestureAndOpensHome() throws Exception {
        server.addUser("13900000001", "abc123");
        LoginActivity a = login(new Intent());
        submit(a, "13900000001", "abc123");
        // No gesture_code_ preference exists for this phone, so the login leads to the gesture
        // editor; the intent is kept to send the editor's result back later.
        Intent edit = started(a, GestureEditActivity.class);
        assertEquals("13900000001", pref("login_name"));
        assertEquals(GFDApplication.userInfo.getToken(), pref("login_token"));
        // The user id is stored as a long under login_userID, so it is read with getLong2 and a
        // default of 0.
        assertEquals(GFDApplication.userInfo.getUserId(), PreferenceUtils.getLong2(a, "login_userID", 0));
        assertTrue(GFDApplication.userInfo.getKey().length() > 0);
        // Tracking records reach the server asynchronously, so waitFor polls until at least one
        // point and one black box arrived; the newest point must carry stepId "4".
        waitFor(() -> server.points().size() > 0 && server.blackBoxes().size() > 0);
        assertEquals("4", server.points().get(server.points().size() - 1).get("stepId"));

        // The editor's result carries the pattern under the extra key "gesture_locke_code",
        // spelled as the login reads it, and the login stores it as gesture_code_ plus the phone
        // number.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("gesture_locke_code", "01258"));
        assertEquals("01258", pref("gesture_code_13900000001"));
        // Home is opened on index 0 and the login finishes itself, so Back from Home does not land
        // on the form again.
        assertEquals(0, started(a, HomeActivity.class).getIntExtra("index", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedGestureIsVerifiedThenHomeOpensThePage() throws Exception {
        server.addUser("13900000002", "abc123");
        // A stored gesture for this phone makes the login ask for verification instead of a new
        // pattern.
        PreferenceUtils.putString2(RuntimeEnvironment.getApplication(), "gesture_code_13900000002", "3456");
        // from 2 plus the cordova class and URL extras tell the login which page to open once Home
        // is reached.
        LoginActivity a = login(new Intent().putExtra("from", 2)
                .putExtra("cordova_class_name", GFDCordovaCommonActivity.class.getName())
                .putExtra("cordova_load_url", "https://www.app.example/h5v2/faq"));
        submit(a, "13900000002", "abc123");
        Intent verify = started(a, GestureVerifyActivity.class);
        // The verifier receives the phone and the stored code as extras, so it can compare the
        // drawn pattern itself.
        assertEquals("13900000002", verify.getStringExtra("PARAM_PHONE_NUMBER"));
        assertEquals("3456", verify.getStringExtra("PARAM_INTENT_CODE"));
        // A RESULT_OK with no data is all the login needs from the verifier.
        shadowOf(a).receiveResult(verify, Activity.RESULT_OK, null);
        // Home is launched with the intent the login sent, so the page extras travel on and Home
        // opens the cordova activity with the same URL.
        HomeActivity home = launch(HomeActivity.class, started(a, HomeActivity.class));
        assertTrue(started(home, GFDCordovaCommonActivity.class).getStringExtra("cordova_load_url").contains("/h5v2/faq"));
    }

    @Test
    public void invalidPhoneAndWrongPasswordAreRefused() throws Exception {
        server.addUser("13900000003", "abc123");
        LoginActivity a = login(new Intent());
        // "1234" fails the phone check before any request is made, so the toast is already there
        // without waiting.
        submit(a, "1234", "abc123");
        assertEquals(a.getString(R.string.login_register_phone), ShadowToast.getTextOfLatestToast());
        // This pair passes the local checks, so the refusal comes from the server and its toast
        // text is polled for.
        submit(a, "13900000003", "wrong1");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // pref gives "" when no token was saved, so a refused login leaves no session behind.
        assertEquals("", pref("login_token"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void statusOneForcesAPasswordChange() throws Exception {
        server.addUser("13900000004", "abc123");
        // The server flags this user so the login answer asks for a password change, shown as an
        // AlertDialog.
        server.setMustChangePassword("13900000004");
        LoginActivity a = login(new Intent());
        submit(a, "13900000004", "abc123");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click posts work to the main looper; idling runs it so the change screen has
        // been started before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Intent change = started(a, UserNewPwdActivity.class);
        // changed; no gesture yet, so the gesture editor follows
        shadowOf(a).receiveResult(change, Activity.RESULT_OK, null);
        started(a, GestureEditActivity.class);
    }

    @Test
    public void submitShowPasswordClearAndBack() {
        // from 4 changes only what Back does here; the form behaves as in any login.
        LoginActivity a = login(new Intent().putExtra("from", 4));
        View submit = a.findViewById(R.id.btn_submit);
        View clear = a.findViewById(R.id.ibtn_clear);
        EditText pass = (EditText) a.findViewById(R.id.et_password);
        // Submit stays disabled until both phone and password hold text, whichever order they are
        // typed in.
        assertFalse(submit.isEnabled());
        type(a, R.id.et_password, "abc123");
        assertFalse(submit.isEnabled());
        // The clear button appears as soon as the password field has text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        type(a, R.id.et_username, "13900000005");
        assertTrue(submit.isEnabled());

        // Each click on the show-password box swaps the transformation method, plain first, then
        // masked again.
        click(a, R.id.cb_show_pass);
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.cb_show_pass);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Clearing empties the password, hides the clear button and disables submit again, since
        // one field is now empty.
        click(a, R.id.ibtn_clear);
        assertEquals("", pass.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertFalse(submit.isEnabled());

        // With from 4, Back sends the user to the launcher's home screen rather than finishing the
        // login, so the activity stays alive.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(a.isFinishing());
    }

    @Test
    public void savedSessionAndGestureLogInAutomatically() throws Exception {
        GFDApplication app = (GFDApplication) RuntimeEnvironment.getApplication();
        // A name, token, user id and gesture code together make a saved session that can log in
        // without the form.
        PreferenceUtils.putString2(app, "login_name", "13900000006");
        PreferenceUtils.putString2(app, "login_token", "t0k3n");
        PreferenceUtils.putLong2(app, "login_userID", 42);
        PreferenceUtils.putString2(app, "gesture_code_13900000006", "048");

        // Opened with from 4, the login does not start auto-login and opens nothing.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("from", 4)).setup();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.newIntent(new Intent()); // brought back by an intent without "from": its extras count
        started(c.get(), GestureVerifyActivity.class);
        // A fresh login with no extras goes straight to verifying the saved gesture.
        LoginActivity a = login(new Intent());
        Intent verify = started(a, GestureVerifyActivity.class);
        assertEquals("048", verify.getStringExtra("PARAM_INTENT_CODE"));
        shadowOf(a).receiveResult(verify, Activity.RESULT_OK, null);
        // After verification userInfo is rebuilt from the saved preferences, with the id 42 and
        // the token stored above.
        assertEquals(42, GFDApplication.userInfo.getUserId());
        assertEquals("t0k3n", GFDApplication.userInfo.getToken());
        started(a, HomeActivity.class);
    }
}
