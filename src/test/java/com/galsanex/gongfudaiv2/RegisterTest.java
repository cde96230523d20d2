/*
 * Tests registration in two screens: RegisterActivity takes phone, password and agreement, and
 * RegisterVerifyActivity takes the SMS code. On success the verifier logs in, opens the gesture
 * editor and then Home. submit builds a fresh RegisterActivity on every call, so each attempt
 * starts from an empty form. Checks on phone, password and agreement run on the device before any
 * request, while server refusals are awaited by polling the latest toast.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity;
import com.galsanex.gongfudaiv2.views.activities.HomeActivity;
import com.galsanex.gongfudaiv2.views.activities.RegisterActivity;
import com.galsanex.gongfudaiv2.views.activities.RegisterVerifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register in two steps, then the automatic login. */
public class RegisterTest extends AccountTestBase {

    /**
     * Returns the activity so callers can check the toast it showed or what it started.
     */
    static RegisterActivity submit(String phone, String password, boolean agree) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_username, phone);
        type(a, R.id.et_password, password);
        if (agree) click(a, R.id.checkbox_agree);
        click(a, R.id.btn_next);
        return a;
    }

    @Test
    public void registerWithTheSmsCodeAndLogIn() throws Exception {
        // The code from before registration lets the test prove that a new one was sent.
        String before = server.lastSmsCode();
        RegisterActivity a = submit("13700000001", "abc123", true);
        Intent step2 = started(a, RegisterVerifyActivity.class);
        // The password goes to the second screen as an extra, so the account is created there
        // together with the code.
        assertEquals("abc123", step2.getStringExtra("password"));
        final RegisterVerifyActivity v = launch(RegisterVerifyActivity.class, step2);
        // The verify screen requests a code on its own when opened; the sent toast marks that the
        // request came back.
        waitFor(() -> v.getString(R.string.login_verify_send).equals(ShadowToast.getTextOfLatestToast()));
        String code = server.lastSmsCode();
        assertFalse(code.equals(before));
        Button send = (Button) v.findViewById(R.id.btn_send_code);
        // While the countdown runs, the send button is disabled and shows the resend text with 59
        // seconds.
        assertFalse(send.isEnabled());
        assertEquals(v.getString(R.string.register_verify_resend, 59), send.getText().toString());

        // The wrong code is chosen to differ from the real one: 111111 if the real code is 000000,
        // else 000000.
        type(v, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        click(v, R.id.btn_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(v, R.id.et_verify, code);
        click(v, R.id.btn_submit);
        Intent edit = started(v, GestureEditActivity.class);
        assertEquals("13700000001", pref("login_name"));
        // Success stops the countdown, so the send button is enabled again.
        assertTrue(send.isEnabled());
        // Registration records a point with stepId "3"; it arrives asynchronously, so it is polled
        // for.
        waitFor(() -> server.points().stream().anyMatch(p -> "3".equals(p.get("stepId"))));

        // The gesture from the editor is saved under gesture_code_ plus the phone, then Home
        // opens.
        shadowOf(v).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("gesture_locke_code", "1470"));
        assertEquals("1470", pref("gesture_code_13700000001"));
        started(v, HomeActivity.class);
        // The verify screen finishes with RESULT_OK; handing that result to the first screen makes
        // it finish too, leaving only Home.
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        assertTrue(v.isFinishing());
        shadowOf(a).receiveResult(step2, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void registeredPhoneIsRefusedWithTheServersMessage() throws Exception {
        server.addUser("13700000002", "abc123");
        RegisterActivity a = submit("13700000002", "abc123", true);
        // The server refuses a registered phone, and its message is shown as the toast text.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // After the refusal the next button is enabled again, so the user can try another phone.
        assertTrue(a.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void phonePasswordAndAgreementAreCheckedFirst() {
        // A ten-digit number starting with 2 fails the phone check.
        RegisterActivity a = submit("2370000000", "abc123", true);
        assertEquals(a.getString(R.string.login_register_phone), ShadowToast.getTextOfLatestToast());
        // Passwords of 5 and 19 characters and one with a space all get the password hint; the
        // loop's activities are dropped, since only the latest toast is read, and the bad value
        // labels a failure.
        for (String bad : new String[]{"abc12", "abc123abc123abc1234", "abc 123"}) {
            submit("13700000003", bad, true);
            assertEquals(bad, a.getString(R.string.login_register_pass_hint), ShadowToast.getTextOfLatestToast());
        }
        // The +86 prefix and an 18-character password pass both checks, so only the missing
        // agreement is reported and nothing is started.
        a = submit("+8613700000003", "ABCdef123456789xyz", false);
        assertEquals(a.getString(R.string.login_register_protocol_read_agree), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The terms link opens the cordova page whose URL ends with the terms path and
        // platform=android.
        click(a, R.id.tv_yhxy);
        assertTrue(started(a, GFDCordovaCommonActivity.class).getStringExtra("cordova_load_url")
                .endsWith("/h5v2/tos_user_service?platform=android"));
    }
}
