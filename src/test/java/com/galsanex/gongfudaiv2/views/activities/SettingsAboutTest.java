/*
 * Checks the settings and About screens against the stub server. settings() stores a login name,
 * which the screen shows as the phone number; its rows open the store, the password change, the
 * FAQ, the privacy page and About. checkUpdate() opens About and taps the update row. What follows
 * then depends on the server: a newer version gives a download dialog, none gives a toast, and a
 * maintenance message is shown as a toast.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and About. */
public class SettingsAboutTest extends HomeBase {

    private UserSettingActivity settings() {
        // The name is stored before the activity is built so the screen shows it once set up.
        PreferenceUtils.putString2(app, "login_name", "13900000201");
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    private AboutActivity checkUpdate() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.llyt_check_update);
        return about;
    }

    @Test
    public void settingsShowsThePhoneAndOpensItsPages() {
        UserSettingActivity settings = settings();
        assertEquals("13900000201", text(settings, R.id.tv_user_setting_phone));

        click(settings, R.id.llyt_yhpj);
        Intent store = shadowOf(settings).getNextStartedActivity();
        // The rating row opens the market URI for the app's package.
        assertEquals(Uri.parse("market://details?id=com.galsanex.gongfudai"), store.getData());

        click(settings, R.id.llyt_pass_update);
        next(settings, UserPassUpdateActivity.class);
        click(settings, R.id.llyt_cjwt);
        GFDCordovaCommonActivity faq = next(settings, GFDCordovaCommonActivity.class);
        assertEquals("常见问题", text(faq, R.id.tv_title));
        // An exact match shows these pages get no parameters beyond the platform one.
        assertEquals(page("/h5v2/faq"), lastUrl(faq, R.id.cordovaWebView));
        click(settings, R.id.llyt_ysaq);
        assertEquals(page("/h5v2/tos_privacy_policy"), lastUrl(next(settings, GFDCordovaCommonActivity.class), R.id.cordovaWebView));
        click(settings, R.id.llyt_gywm);
        next(settings, AboutActivity.class);
    }

    @Test
    public void rateWithoutAStoreAppSaysSo() {
        // checkActivities(true) makes starting an unresolvable intent fail, so the rating tap
        // finds no store app and shows the toast instead.
        shadowOf(app).checkActivities(true);
        click(settings(), R.id.llyt_yhpj);
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndOffersANewerOne() {
        server.setLatestVersion("9.3.0", false);
        AboutActivity about = checkUpdate();
        // The label shows the app's own version, 2.2.0, which the stub server's 9.3.0 is newer
        // than.
        assertEquals("当前版本 2.2.0", text(about, R.id.tv_version));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本 9.3.0 已发布，请更新", dialogMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Uri.parse(server.url() + "/download/gongfudai-9.3.0.apk"), shadowOf(about).getNextStartedActivity().getData());
    }

    @Test
    public void aboutSaysWhenTheVersionIsCurrent() {
        // With no latest version set (teardown clears it), the check reports the app as current.
        checkUpdate();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheServersErrorMessage() {
        server.setMaintenance("系统维护中");
        AboutActivity about = checkUpdate();
        assertEquals("系统维护中", ShadowToast.getTextOfLatestToast());
        // The failed check must also close the progress dialog, not only show the message.
        assertTrue(!about.progressDialog.isShowing());
    }
}
