/*
 * Drives the ID photo screen under Robolectric. Each of three steps is tapped, and the camera
 * request is answered with a freshly written JPEG. The test then waits for the progress dialog to
 * close before checking the object stored on the stub server and the tracking points posted for
 * the user. The helpers must run in the order tap, answerCamera, uploaded, because answerCamera
 * consumes the request that the tap started. Other tests cover these cases: retake and view from a
 * step's choice dialog, an upload with a bad token, cancelling, token expiry, an error reply from
 * the token service, the back key, and the photo viewer's paging and decode size.
 */
package com.zalvotro.gongfudai;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;
import com.zalvotro.camera.CameraActivity;
import com.zalvotro.gongfudai.model.FederationTokenGetter;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.zalvotro.gongfudai.ui.ViewPagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import uk.co.senab.photoview.PhotoView;

import it.sephiroth.android.library.exif2.ExifInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three ID photos, their upload and submit, and the photo viewer. */
public class IDConfirmationTest extends V1ScreenTest {

    /**
     * Indexed by step 0 to 2, so takePhoto with any other step throws
     * ArrayIndexOutOfBoundsException before anything is clicked.
     */
    static final int[] TIPS = {R.id.llyt_take_tip1, R.id.llyt_take_tip2, R.id.llyt_take_tip3};

    /**
     * The boolean goes in as the "rephotograph" extra; only the retake test passes true, and there
     * a second tap on a done step opens a choice dialog.
     */
    private IDConfirmationActivity screen(boolean rephotograph) throws Exception {
        return open("com.zalvotro.gongfudai.IDConfirmationActivity", new Intent().putExtra("rephotograph", rephotograph));
    }

    /** Taps the step's tip; the camera (request 102) answers with a new JPEG of the given colour. */
    private File takePhoto(IDConfirmationActivity a, int step, Color colour) throws Exception {
        a.findViewById(TIPS[step]).performClick();
        return answerCamera(a, step, colour);
    }

    /**
     * Checks the pending request, writes a solid 64x48 JPEG to cacheDir/idcard_<step> and delivers
     * RESULT_OK with that path as image_path. The same path is reused for a retake, so the red
     * retake overwrites the blue bytes, and the returned file can be compared with what was
     * uploaded.
     */
    private File answerCamera(IDConfirmationActivity a, int step, Color colour) throws Exception {
        // This consumes the queued request; calling it again without a new click returns null and
        // fails on camera.intent.
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The screen must use request code 102 and pass the step as idcard_type, or the result
        // delivered below would not be matched to the step.
        assertEquals(102, camera.requestCode);
        assertEquals(step, camera.intent.getIntExtra("idcard_type", -1));
        File photo = new File(a.getCacheDir(), "idcard_" + step);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 64, 48);
        // The image is RGB without alpha, which the JPEG writer accepts.
        ImageIO.write(image, "jpg", photo);
        // The same intent is passed back so the shadow routes the result to the request that was
        // started.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("image_path", photo.getPath()));
        return photo;
    }

    /**
     * The dialog must already show right after the result, so the upload starts synchronously.
     * Then the helper polls until the dialog hides, which happens on failure too, as
     * failedUploadKeepsTheStepOpen relies on.
     */
    private static void uploaded(final IDConfirmationActivity a) throws Exception {
        assertTrue(a.progressDialog.isShowing());
        waitFor(() -> !a.progressDialog.isShowing());
    }

    /**
     * The key is userId/timestamp/idcard_<step>.jpg. For example, user 601 at timestamp T, step 2
     * gives 601/T/idcard_2.jpg. The timestamp is read from the activity itself.
     */
    private static byte[] object(LoginUserInfo user, IDConfirmationActivity a, int step) {
        return server.ossObject("example-bucket", user.getUserId() + "/" + a.timestamp + "/idcard_" + step + ".jpg");
    }

    /**
     * Collects the step ids of the stub's points in arrival order, keeping only those whose userId
     * equals the user's id as text, so points from other users are not counted.
     */
    private static List<String> steps(LoginUserInfo user) {
        List<String> steps = new ArrayList<>();
        for (Map<String, String> p : server.points()) {
            if (String.valueOf(user.getUserId()).equals(p.get("userId"))) steps.add(p.get("stepId"));
        }
        return steps;
    }

    /**
     * Clicks list item `which` of the latest dialog, with position and id both set to it. The idle
     * runs the handler posted by the click; this file passes 0 for retake and 1 for view.
     */
    private static void choose(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    @Test
    public void threeSignedPhotosAreUploadedThenSubmitted() throws Exception {
        final LoginUserInfo user = loggedIn("13800000601");
        final IDConfirmationActivity a = screen(false);
        assertEquals(a.getString(R.string.identity_verification), a.tvtitle.getText().toString());
        // Step 2 has no listener until step 1 is done, so the steps unlock in order.
        assertFalse(a.llyt_take_tip2.hasOnClickListeners());
        for (int step = 0; step < 3; step++) {
            File photo = takePhoto(a, step, Color.BLUE);
            uploaded(a);
            assertEquals(a.getString(R.string.image_uploaded), ShadowToast.getTextOfLatestToast());
            // The file is read after the upload, and the EXIF check below shows it was signed in
            // place. Byte equality therefore shows that the signed file is what was uploaded.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), object(user, a, step));
            ExifInterface exif = new ExifInterface();
            exif.readExif(photo.getPath(), 63);
            assertNotNull("signed", exif.getTag(ExifInterface.TAG_USER_COMMENT));
            // The button is true only on the last iteration, step 2.
            assertEquals("submit only after the third photo", step == 2, a.btn_submit.isEnabled());
        }
        click(a, R.id.btn_submit);
        // Submitting finishes the activity asynchronously, so the test waits before reading the
        // result code.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Exactly four points are expected; containsAll then checks their ids without regard to
        // order.
        waitFor(() -> steps(user).size() == 4);
        assertTrue(steps(user).containsAll(Arrays.asList("5", "20", "21", "22")));
    }

    @Test
    public void retakeReplacesThePhotoAndViewShowsThem() throws Exception {
        final LoginUserInfo user = loggedIn("13800000602");
        // The retake flow needs rephotograph true.
        final IDConfirmationActivity a = screen(true);
        takePhoto(a, 0, Color.BLUE);
        uploaded(a);
        click(a, R.id.rlyt_stp1);
        a.findViewById(R.id.llyt_take_tip1).performClick();
        // Item 0 leads back to the camera for step 0, which answerCamera below checks through
        // idcard_type.
        choose(0);
        File retaken = answerCamera(a, 0, Color.RED);
        uploaded(a);
        assertArrayEquals(Files.readAllBytes(retaken.toPath()), object(user, a, 0));
        waitFor(() -> steps(user).size() == 2);
        // Two uploads in this mode give two points, both with id "23".
        assertEquals(Arrays.asList("23", "23"), steps(user));

        click(a, R.id.rlyt_stp1);
        a.findViewById(R.id.llyt_take_tip1).performClick();
        choose(1);
        ViewPagerActivity viewer = next(a, ViewPagerActivity.class);
        // The viewer opens on the first of three pages.
        assertEquals("1/3", ((TextView) viewer.findViewById(com.galsanex.gongfudai.R.id.tv_title)).getText().toString());
    }

    @Test
    public void failedUploadKeepsTheStepOpen() throws Exception {
        // The user is set directly instead of logging in, with a made-up token, so the upload
        // fails and the error path is taken.
        LoginUserInfo expired = new LoginUserInfo();
        expired.setUserId(99);
        expired.setToken("expired");
        App.userInfo = expired;
        final IDConfirmationActivity a = screen(false);
        takePhoto(a, 0, Color.BLUE);
        uploaded(a);
        assertEquals(a.getString(R.string.upload_image_error), ShadowToast.getTextOfLatestToast());
        assertFalse(a.btn_submit.isEnabled());
        // The stored expiration reads 0, not the default of -1, so the field was written as 0 on
        // failure.
        assertEquals(0L, PreferenceUtils.getLong2(a, App.expirationField, -1));
        assertFalse(a.llyt_take_tip2.hasOnClickListeners());
    }

    @Test
    public void aTokenPastItsExpirationIsFetchedAnew() throws Exception {
        loggedIn("13800000605");
        IDConfirmationActivity a = screen(false);
        // The tip is clicked before App.ossService is read.
        a.findViewById(TIPS[0]).performClick();
        StsTokenGetter getter = App.ossService.getGlobalDefaultStsTokenGetter();
        PreferenceUtils.putString2(a, App.accessKeyField, "STS.cached");
        // With an expiration one hour ahead, the getter returns the cached access key unchanged.
        PreferenceUtils.putLong2(a, App.expirationField, System.currentTimeMillis() + 3600000);
        assertEquals("STS.cached", getter.getFederationToken().getTempAk());
        // Set one minute in the past, the cached key is no longer returned and a new token is
        // fetched.
        PreferenceUtils.putLong2(a, App.expirationField, System.currentTimeMillis() - 60000);
        assertNotEquals("STS.cached", getter.getFederationToken().getTempAk());
    }

    @Test
    public void anErrorReplyGivesNoToken() throws Exception {
        loggedIn("13800000606");
        // Port 0 lets the OS pick a free port, which is read back below to build the URL.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            // The reply has HTTP 200 but a nonzero code field, so getToken must inspect the body
            // and return null.
            byte[] body = "{\"code\":1001,\"msg\":\"系统繁忙\"}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        System.setProperty("gongfudai.server", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            assertNull(FederationTokenGetter.getToken());
        } finally {
            System.setProperty("gongfudai.server", server.url());
            refusing.stop(0);
        }
    }

    @Test
    public void cancelledUploadReportsNothing() throws Exception {
        loggedIn("13800000603");
        final IDConfirmationActivity a = screen(false);
        synchronized (server) { // the server answers nothing until the upload is cancelled
            takePhoto(a, 0, Color.BLUE);
            // The positive button cancels while the stub is still held, so no answer can arrive
            // before the cancel.
            a.progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertFalse(a.progressDialog.isShowing());
        assertNull(a.uploadTask);
        // About 50 rounds of 20 ms give a late reply time to run on the main looper before the
        // checks.
        for (int i = 0; i < 50; i++) { // a second for any late answer
            idle();
            Thread.sleep(20);
        }
        assertFalse(a.step1Done);
        assertNull(ShadowToast.getTextOfLatestToast());
        // After a cancel, the tip opens the camera again rather than a choice dialog.
        a.findViewById(R.id.llyt_take_tip1).performClick();
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        loggedIn("13800000604");
        IDConfirmationActivity a = screen(false);
        // Returning true means the key was consumed, and the dialog shown must be answered before
        // the activity finishes.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void viewerPagesThroughThePhotos() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Only paths are passed; the files are not created here.
        String[] paths = {new File(cache, "a.jpg").getPath(), new File(cache, "b.jpg").getPath()};
        ViewPagerActivity viewer = open("com.zalvotro.gongfudai.ui.ViewPagerActivity",
                new Intent().putExtra("res_str", paths).putExtra("current_position", 1));
        TextView title = (TextView) viewer.findViewById(com.galsanex.gongfudai.R.id.tv_title);
        // current_position 1 is zero-based, so the title reads 2/2.
        assertEquals("2/2", title.getText().toString());
        ViewPager pager = (ViewPager) viewer.findViewById(com.galsanex.gongfudai.R.id.vp_view);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        idle();
        // Switching pages without animation updates the title at once, to 1/2.
        pager.setCurrentItem(0, false);
        assertEquals("1/2", title.getText().toString());
        click(viewer, com.galsanex.gongfudai.R.id.takepic_back);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theViewerDecodesACameraPhotoNoLargerThanTwiceTheScreen() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "full.jpg");
        // A blank 4000x3000 JPEG, the size of a full camera picture.
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ViewPagerActivity viewer = open("com.zalvotro.gongfudai.ui.ViewPagerActivity",
                new Intent().putExtra("res_str", new String[]{photo.getPath()}));
        idle();
        ViewPager pager = (ViewPager) viewer.findViewById(com.galsanex.gongfudai.R.id.vp_view);
        Bitmap page = ((BitmapDrawable) ((PhotoView) pager.getChildAt(0)).getDrawable()).getBitmap();
        DisplayMetrics screen = viewer.getResources().getDisplayMetrics();
        // The decoded width must stay below twice the larger screen dimension.
        assertTrue(page.getWidth() + "x" + page.getHeight(), page.getWidth() < 2 * Math.max(screen.widthPixels, screen.heightPixels));
        // Cross-multiplying checks the 4:3 aspect ratio exactly. For example, a 1000x750 bitmap
        // gives 4000*750 = 3000*1000 = 3,000,000.
        assertEquals(4000 * page.getHeight(), 3000 * page.getWidth());
    }
}

