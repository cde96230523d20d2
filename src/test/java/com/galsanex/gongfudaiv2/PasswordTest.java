/*
 * Tests the forgotten-password reset by SMS code and the change of a known password, each ending
 * with checks made straight against the user center service through canLogIn. submit fills one
 * screen-specific field, then the new password twice, and presses submit. Wrong inputs are tried
 * before the right one, so each refusal toast is seen in turn before the success path runs on the
 * same activity.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.UserNewPwdActivity;
import com.galsanex.gongfudaiv2.views.activities.UserPassUpdateActivity;
import com.galsanex.gongfudaiv2.views.activities.UserPasswordResetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Forgotten password and change password. */
public class PasswordTest extends AccountTestBase {

    /** Whether the user center takes this password for the phone. */
    static boolean canLogIn(String mobile, String password) {
        // The keys mobile and userpwd are the parameter names the login request is built from.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userpwd", password);
        // toBlocking().first() waits for the Rx login call. A refusal surfaces as a
        // RuntimeException wrapping retrofit's HttpException and must be code 400; any other
        // failure makes the test fail rather than returning false.
        try {
            ((GFDApplication) RuntimeEnvironment.getApplication()).getAppComponent().userCenterApiService()
                    .login(params).toBlocking().first();
            return true;
        } catch (RuntimeException e) {
            assertEquals(400, ((HttpException) e.getCause()).code());
            return false;
        }
    }

    /**
     * field is the view id of the first input, the SMS code on the reset screen or the old
     * password on the change screen.
     */
    static void submit(Activity a, int field, String value, String pass, String again) {
        type(a, field, value);
        type(a, R.id.et_pass_new, pass);
        type(a, R.id.et_pass_new_verify, again);
        click(a, R.id.btn_submit);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        server.addUser("13600000001", "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone is typed on the login form before the forget link is clicked, so the reset
        // screen gets it as the phone extra and a code is sent to it.
        type(login, R.id.et_username, "13600000001");
        click(login, R.id.tv_forget_pass);
        Intent started = started(login, UserPasswordResetActivity.class);
        assertEquals(login.getString(R.string.login_verify_send), ShadowToast.getTextOfLatestToast());
        assertEquals("13600000001", started.getStringExtra("phone"));
        // lastSmsCode gives the code the server sent for this reset, used below as the right
        // answer.
        String code = server.lastSmsCode();

        final UserPasswordResetActivity reset = launch(UserPasswordResetActivity.class, started);
        // new456 against new457 is refused on the device, with the not-same toast, before any
        // request.
        submit(reset, R.id.et_verify, code, "new456", "new457");
        assertEquals(reset.getString(R.string.user_pass_not_same), ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code sure to differ from the real one: if the real code is 000000 it
        // sends 111111, else 000000.
        submit(reset, R.id.et_verify, code.equals("000000") ? "111111" : "000000", "new456", "new456");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(reset, R.id.et_verify, code, "new456", "new456");
        // On success the reset screen finishes with RESULT_OK, which is awaited since the request
        // is asynchronous.
        waitFor(() -> reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(reset.getString(R.string.user_pass_reset_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(canLogIn("13600000001", "new456"));
        assertFalse(canLogIn("13600000001", "abc123"));
    }

    @Test
    public void changePasswordThenLogInAgain() throws Exception {
        loggedIn("13600000003");
        UserPassUpdateActivity menu = Robolectric.buildActivity(UserPassUpdateActivity.class).setup().get();
        // The login-password row of the menu opens UserNewPwdActivity.
        click(menu, R.id.llyt_login_update);
        Intent started = started(menu, UserNewPwdActivity.class);
        final UserNewPwdActivity change = launch(UserNewPwdActivity.class, started);
        // abc124 misses the old password abc123, which the final canLogIn check confirms, so the
        // server's refusal toast is awaited.
        submit(change, R.id.et_original_pass, "abc124", "new789", "new789");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(change, R.id.et_original_pass, "abc123", "new789", "new789");
        waitFor(() -> change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertTrue(canLogIn("13600000003", "new789"));
        assertFalse(canLogIn("13600000003", "abc123"));

        // Returning RESULT_OK to the menu makes it send the user to the login screen with from 1.
        shadowOf(menu).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals(1, started(menu, LoginActivity.class).getIntExtra("from", 0));
    }
}
