/*
 * Runs the face ID screen's steps. open posts the user's name and ID number to the stub server,
 * grants camera permission and waits for the activity to load them. The ID card fragment is driven
 * through the capture activity, whose camera result is faked by writing a JPEG where
 * CaptureProvider.file points. The liveness camera is faked the same way, with a file named after
 * its startTime. step() idles the main looper before looking up the fragment in fl_container, so
 * pending fragment transactions have been committed.
 */
package com.zalvotro.gongfudai.information;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppTest;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.megvii.faceplus.CaptureProvider;
import com.megvii.faceplus.FacePlusIDCardActivity;
import com.megvii.faceplus.LivenessDetectionFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face ID screen, its ID card capture, liveness and result steps against the stub server. */
public class IDConfirmationFaceIDTest extends AppTest {

    private IDConfirmationFaceIDActivity host;
    private LoginUserInfo user;

    /** A user who gave name and ID number on the server; the screen open with them loaded. */
    private void open(String mobile) throws Exception {
        user = loggedIn(mobile);
        // A form-encoded POST with the name URL-encoded as UTF-8. It must succeed before the
        // screen opens, so the screen's own load finds the data.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/app/preconditions/submit").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("token=" + user.getToken() + "&userId=" + user.getUserId() + "&key=idcard&name="
                + URLEncoder.encode("张三", "UTF-8") + "&idNumber=110101199003071234").getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        // Camera permission is held before the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host = Robolectric.buildActivity(IDConfirmationFaceIDActivity.class).setup().get();
        // The screen loads the user's data asynchronously, so the test waits for the ID number to
        // appear.
        waitFor(() -> "110101199003071234".equals(host.idNumber));
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment step() {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The camera's picture, written where the capture asked for it. */
    private static void photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        // try-with-resources closes the stream, so the file is complete before any result is
        // delivered.
        try (OutputStream out = new FileOutputStream(CaptureProvider.file(RuntimeEnvironment.getApplication(), name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Runs Megvii's capture for the request the ID card step made and hands its result back. */
    private void captureSide(int side) throws Exception {
        // Takes the host's pending request and builds the capture activity from it. After writing
        // idcard_<side>.jpg, it fakes the capture's own camera result, then hands the capture's
        // result code and intent back to the host. The photo must be written before the result is
        // delivered.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FacePlusIDCardActivity.class.getName(), request.intent.getComponent().getClassName());
        FacePlusIDCardActivity capture = Robolectric.buildActivity(FacePlusIDCardActivity.class, request.intent).setup().get();
        Intent camera = shadowOf(capture).getNextStartedActivityForResult().intent;
        photo("idcard_" + side + ".jpg");
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(capture.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void bothSidesOfTheIdCardAreSignedUploadedAndTracked() throws Exception {
        open("13900000301");
        final IDCardConfirmFragment idCard = (IDCardConfirmFragment) step();
        // Tapping the back before the front only shows a toast and starts no capture.
        idCard.getView().findViewById(R.id.llayt_sfz_back).performClick();   // the back only after the front
        assertEquals("请先拍正面照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        // Runs queued main-thread work before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        idCard.getView().findViewById(R.id.llayt_sfz_front).performClick();
        captureSide(0);
        waitFor(() -> idCard.frontTaken);
        // With only the front taken, submit stays disabled.
        assertFalse(idCard.btn_submit.isEnabled());
        idCard.getView().findViewById(R.id.llayt_sfz_back).performClick();
        captureSide(1);
        waitFor(() -> idCard.backTaken && idCard.btn_submit.isEnabled());
        // The fragment's timestamp argument forms part of both object keys in the gongfu2 bucket.
        long startTime = idCard.getArguments().getLong("timestamp");
        assertNotNull(server.ossObject("gongfu2", user.getUserId() + "/" + startTime + "/front.jpg"));
        assertNotNull(server.ossObject("gongfu2", user.getUserId() + "/" + startTime + "/back.jpg"));
        // Waits for points with ids 5 and 20 from any user; uploads and tracking finish
        // asynchronously.
        waitFor(() -> server.points().stream().anyMatch(p -> "5".equals(p.get("stepId")))
                && server.points().stream().anyMatch(p -> "20".equals(p.get("stepId"))));
        idCard.btn_submit.performClick();
        // Submitting replaces the ID card fragment with the liveness fragment.
        assertTrue(step() instanceof LivenessDetectionFragment);
    }

    @Test
    public void anIdCardUploadFetchesATokenPastItsExpirationAnew() throws Exception {
        open("13900000303");
        final IDCardConfirmFragment idCard = (IDCardConfirmFragment) step();
        idCard.getView().findViewById(R.id.llayt_sfz_front).performClick();
        captureSide(0);
        waitFor(() -> idCard.frontTaken);
        StsTokenGetter getter = App.ossService.getGlobalDefaultStsTokenGetter();
        // After an ID card upload, the global getter is FederationTokenProvider.
        assertEquals("com.zalvotro.gongfudai.utils.FederationTokenProvider", getter.getClass().getName());
        PreferenceUtils.putString2(host, App.accessKeyField, "STS.cached");
        // An expiration one minute in the past makes the getter fetch a new key rather than return
        // the cached one.
        PreferenceUtils.putLong2(host, App.expirationField, System.currentTimeMillis() - 60000);
        assertNotEquals("STS.cached", getter.getFederationToken().getTempAk());
    }

    @Test
    public void theLivenessPictureIsShownAndReportedThenTheScreenCloses() throws Exception {
        open("13900000302");
        // Jumps straight to the liveness step without taking ID card photos.
        host.goToStep(1);
        LivenessDetectionFragment liveness = (LivenessDetectionFragment) step();
        ViewGroup layout = (ViewGroup) liveness.getView();
        ((Button) layout.getChildAt(1)).performClick();
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        // The file name must match the startTime argument, or the result would find no picture.
        photo("face_" + liveness.getArguments().getLong("startTime") + ".jpg");
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        Fragment result = step();
        assertTrue(result instanceof LivenessDetectionResultFragment);
        // A successful check leaves a 40-character faceToken on the host.
        assertEquals(40, host.faceToken.length());
        assertEquals(host.getString(R.string.liveness_result_name, "张三"),
                ((TextView) result.getView().findViewById(R.id.tv_result_name)).getText().toString());
        // The map is cleared so that the status of 2 checked below comes from the submit and not
        // from an earlier value.
        App.statusMap.clear();
        result.getView().findViewById(R.id.btn_step_submit).performClick();
        waitFor(() -> host.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals(2, App.getStatus("idcard"));
    }
}
