/*
 * Exercises three device plugins from a page: location, the camera, and the bank-card payment
 * screen. The location tests seed a last known fix and start locating, then call
 * getCurrentPosition and read the JSON answer. The camera tests cover a longer path: the
 * permission request, the OSS token held in preferences, CameraActivity driving the system camera
 * through a faked JPEG, and finally the signed upload read back from the test server. The payment
 * test launches PayActivity with the intent the plugin started and hands its result back to the
 * page, the way the system returns an activity result.
 */
package com.galsanex.gongfudaiv2.cordova;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalvotro.camera.CameraActivity;
import com.zalvotro.gongfudai.model.LoginUserInfo;

import it.sephiroth.android.library.exif2.ExifInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** GeoLocation, OpenCamera and OpenUnionpay. */
public class DevicePluginsTest extends PluginTest {

    @Test
    public void currentPositionAnswersTheDevicesFix() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        // The fix has the current time as its timestamp.
        Callback callback = currentPosition(fix);
        JSONObject position = new JSONObject(callback.message());
        // getString renders the stored double, so a latitude of 30.25 reads back as the text
        // "30.25".
        assertEquals("30.25", position.getJSONObject("coords").getString("latitude"));
        assertEquals("120.16", position.getJSONObject("coords").getString("longitude"));
        // Only the presence of "province" is checked, not its value.
        assertTrue(position.has("province"));
    }

    @Test
    public void currentPositionWithoutAFixAnswersTheError() throws Exception {
        Callback callback = currentPosition(null);
        assertFalse(callback.ok());
        assertEquals("Cannot get current position", callback.message());
    }

    @Test
    public void cameraAsksPermissionTakesThePhotoSignsAndUploadsIt() throws Exception {
        LoginUserInfo user = loggedIn("13900000201");
        Application app = RuntimeEnvironment.getApplication();
        // These stored coordinates are what the uploaded photo's EXIF latitude is checked against
        // below (30.25 within 0.001).
        PreferenceUtils.putString2(app, "location_latitude", "30.25");
        PreferenceUtils.putString2(app, "location_longitude", "120.16");
        Activity page = page(server.url() + "/h5v2/idcard");
        // The first argument becomes the middle folder of the OSS key. The second becomes the
        // "idcard_type" extra and the file suffix, so "1" leads to idcard_1.jpg.
        Callback callback = exec(page, "OpenCamera", "openCameraWithCommand", "[\"1500000000\",\"1\"]");

        // The plugin asks only for CAMERA and starts nothing until the answer comes back.
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Clearing first means awaitCamera sees only the activity started after the grant. A grant
        // result of 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(page).clearNextStartedActivities();
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});

        ShadowActivity.IntentForResult camera = awaitCamera(page);
        assertEquals(1, camera.intent.getIntExtra("idcard_type", -1));
        // By the time the camera opens, an OSS security token must already be stored in
        // preferences.
        assertNotEquals("", PreferenceUtils.getString2(app, "securityToken", ""));
        Intent photo = takePhoto(camera.intent);
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, photo);
        // The signing and upload run asynchronously after the photo result, so the test polls
        // until the callback has an answer.
        waitFor(callback::answered);

        assertTrue(callback.ok());
        // Trace of the expected key: bucket "gongfu2", then user id, then "1500000000", then
        // idcard_1.jpg. A user id of 42 would give "42/1500000000/idcard_1.jpg".
        byte[] uploaded = server.ossObject("gongfu2", user.getUserId() + "/1500000000/idcard_1.jpg");
        // The bytes must equal the file named by "image_path". So the signature and location tags
        // are already in that file when it is uploaded.
        assertArrayEquals(Files.readAllBytes(new File(photo.getStringExtra("image_path")).toPath()), uploaded);
        ExifInterface exif = new ExifInterface();
        exif.readExif(uploaded, ExifInterface.Options.OPTION_ALL);
        assertTrue(exif.getTag(ExifInterface.TAG_USER_COMMENT).getComponentCount() > 0); // the signature
        assertEquals(30.25, exif.getLatLongAsDoubles()[0], 0.001);
        // The photo result tells the page not to continue; CordovaPageTest shows that a RESULT_OK
        // with this extra set to false skips the page refresh.
        assertFalse(photo.getBooleanExtra("cordova_continue", true));
    }

    @Test
    public void cachedOssTokenIsUsedUntil270sThenFetchedAgain() throws Exception {
        loggedIn("13900000202");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PreferenceUtils.putString2(app, "accessKeyId", "STS.cached");
        PreferenceUtils.putString2(app, "accessKeySecret", "secret");
        PreferenceUtils.putString2(app, "securityToken", "token");
        // The token expired 260 s ago and is still expected to be reused. The camera must
        // therefore start synchronously, so it is read at once below without waiting.
        PreferenceUtils.putLong2(app, "expiration", System.currentTimeMillis() - 260000);
        Activity page = page(server.url() + "/h5v2/idcard");

        Callback cached = exec(page, "OpenCamera", "openCameraWithCommand", "[\"t\",\"0\"]");
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        // Cancelling the camera answers with the operate_cancel text.
        assertEquals(page.getString(R.string.operate_cancel), cached.message());

        // At 271 s past expiration nothing starts synchronously. A new token is fetched first and
        // the camera opens afterwards, which places the reuse limit somewhere between 260 s and
        // 271 s.
        PreferenceUtils.putLong2(app, "expiration", System.currentTimeMillis() - 271000);
        exec(page, "OpenCamera", "openCameraWithCommand", "[\"t\",\"0\"]");
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        awaitCamera(page);
        // The fetched credentials must replace the seeded "STS.cached" key id.
        assertNotEquals("STS.cached", PreferenceUtils.getString2(app, "accessKeyId", ""));
    }

    @Test
    public void cameraWhenLoggedOutOpensLogin() throws Exception {
        loggedIn("13900000203");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity page = page(server.url() + "/h5v2/idcard");
        // The login is cleared after the page is open, so only the plugin's own check sees the
        // logged-out state.
        GFDApplication.getInstance(page).clearLoginInfo();
        Callback callback = exec(page, "OpenCamera", "openCameraWithCommand", "[\"t\",\"0\"]");
        assertEquals(page.getString(R.string.login_forbidden), callback.message());
        assertEquals(page.getString(R.string.login_forbidden), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is expected to be started for a result with request code 108.
        assertEquals(108, login.requestCode);
    }

    @Test
    public void unionpayAnswersUnpaidWithThePayResult() throws Exception {
        Activity page = page(server.url() + "/h5v2/repay");
        // PayActivity has no preset result here, so the answer is expected to be code "cancel"
        // with no "data" key.
        JSONObject answer = new JSONObject(pay(page).message());
        assertEquals("cancel", answer.getString("code"));
        assertFalse(answer.has("data"));

        // Presets the payment result, so the next run answers "success" with that data.
        UPPayAssistEx.setResultForTest("success", "signed");
        answer = new JSONObject(pay(page).message());
        assertEquals("success", answer.getString("code"));
        assertEquals("signed", answer.getString("data"));
    }

    /** getCurrentPosition after the app started locating, with the given last known fix (or none). */
    private Callback currentPosition(Location fix) throws Exception {
        // The static callback is cleared so that one left by an earlier test cannot answer this
        // call.
        GFDApplication.locationCallback = null;
        GFDApplication app = (GFDApplication) RuntimeEnvironment.getApplication();
        // Without a fix, no permission is granted and no provider is enabled, so locating yields
        // nothing and the plugin takes its error path.
        if (fix != null) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setProviderEnabled(fix.getProvider(), true);
            shadowOf(manager).setLastKnownLocation(fix.getProvider(), fix);
        }
        // Locating starts before the page asks, matching an app that began locating at launch.
        app.startLocation();
        Activity page = page(server.url() + "/h5v2/a");
        Callback callback = exec(page, "GeoLocation", "getCurrentPosition", "[]");
        waitFor(callback::answered);
        return callback;
    }

    private static ShadowActivity.IntentForResult awaitCamera(final Activity page) throws Exception {
        final ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // A one-element array lets the lambda hand its result out. Each poll consumes the next
        // started activity, so the first non-null one is kept.
        waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(CameraActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // The camera must be started with request code 102.
        assertEquals(102, started[0].requestCode);
        return started[0];
    }

    /** Runs CameraActivity; the system camera writes a JPEG where it was asked to. */
    private static Intent takePhoto(Intent intent) throws Exception {
        // CameraActivity is expected to delegate to ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT
        // target. The test plays the system camera by writing a black 64x48 JPEG to that Uri and
        // returning RESULT_OK.
        CameraActivity camera = launch(CameraActivity.class, intent);
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = camera.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // After the capture returns, CameraActivity must finish with RESULT_OK. Its result intent
        // carries "image_path", which the caller relays to the page.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        return shadowOf(camera).getResultIntent();
    }

    private static Callback pay(Activity page) throws Exception {
        // Arguments are the transaction number "tn-1" and the mode "00".
        Callback callback = exec(page, "OpenUnionpay", "openUnionpay", "[\"tn-1\",\"00\"]");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        PayActivity pay = launch(PayActivity.class, started.intent);
        // The page receives PayActivity's own result code and intent, as if the system returned
        // them.
        shadowOf(page).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        return callback;
    }
}
