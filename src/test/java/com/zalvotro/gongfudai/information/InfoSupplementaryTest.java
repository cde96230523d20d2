package com.zalvotro.gongfudai.information;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.cordova.ZHWYCordovaActivity;
import com.zalvotro.gongfudai.model.InfoSuppModel;
import com.zalvotro.gongfudai.service.GetStatusService;
import com.zalvotro.gongfudai.widget.MyStaggeredGridLayoutManager;
import com.zalvotro.gongfudai.widget.MyStaggeredGridLayoutManager2;
import com.zalvotro.gongfudai.widget.OperatorAlertDialog;
import com.zalvotro.gongfudai.widget.ReissueBillDialog;
import com.zalvotro.gongfudai.widget.VerifyDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub's tiles, gating, layout switch, guide, size check, back, and its server dialogs. */
public class InfoSupplementaryTest extends HubTest {

    @Test
    public void tilesShowTheTipAndFollowTheServerStatuses() throws Exception {
        openHub("13900000101", "idcard");
        assertEquals(6, hub.adapter.getItemCount());
        assertEquals("请填写本人身份信息", ((TextView) hub.findViewById(R.id.tv_info_supp_tip)).getText().toString());
        assertTrue(step() instanceof IDCardFragmentNew);
        assertEquals(View.VISIBLE, tile(0, R.id.iv_list_item_succ).getVisibility());
        assertEquals(View.GONE, tile(2, R.id.iv_list_item_error).getVisibility());
        server.setStatus(mobile, "email", 3);
        poll();
        assertEquals(3, App.getStatus("email"));
        assertEquals(View.VISIBLE, tile(2, R.id.iv_list_item_error).getVisibility());
    }

    @Test
    public void aTileOpensItsStepOnlyWhenTheEarlierStepsAllowIt() throws Exception {
        openHub("13900000102");
        tap(2);
        assertEquals(hub.getString(R.string.info_mimatch_idcard), ShadowToast.getTextOfLatestToast());
        assertTrue(step() instanceof IDCardFragmentNew);
        assertTrue(((InfoSuppModel) hub.models.get(0)).isCurrent);   // the refused tile takes no highlight
        assertFalse(((InfoSuppModel) hub.models.get(2)).isCurrent);

        server.setStatus(mobile, "idcard", 1);   // not yet 2: a popup over the header
        poll();
        assertEquals(1, App.getStatus("idcard"));
        tap(1);
        TextView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content);
        assertEquals(hub.getString(R.string.toastmessage_finish_info_supp_idcard), popup.getText().toString());
        assertTrue(step() instanceof IDCardFragmentNew);

        server.setStatus(mobile, "idcard", 2);
        poll();
        assertEquals(2, App.getStatus("idcard"));
        tap(1);
        assertTrue(step() instanceof EmeContactFragment);
        assertEquals("请添加两位紧急联系人", hub.tv_infosup_tip.getText().toString());
        tap(3);
        assertEquals(hub.getString(R.string.invalid_contact), ShadowToast.getTextOfLatestToast());
        assertTrue(step() instanceof EmeContactFragment);
    }

    @Test
    public void theDropdownSwitchesBetweenGridAndRow() throws Exception {
        openHub("13900000103");
        hub.chbox_dropdwn.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.recyclerView.getLayoutManager() instanceof MyStaggeredGridLayoutManager2);
        assertTrue(hub.recyclerView.getChildCount() > 0);
        hub.chbox_dropdwn.setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hub.recyclerView.getLayoutManager() instanceof MyStaggeredGridLayoutManager);
        assertTrue(hub.recyclerView.getChildCount() > 0);
    }

    @Test
    public void theGuideOverlayShowsOncePerUser() throws Exception {
        loggedIn("13900000104");
        InfoSupplementaryNewActivity first = open(CONFIG);
        View done = first.findViewById(R.id.btn_guide_done);
        assertNotNull(done);
        done.performClick();
        assertNull(first.findViewById(R.id.btn_guide_done));
        assertTrue(PreferenceUtils.getBoolean2(RuntimeEnvironment.getApplication(), "InfoGuide013900000104", false));
        assertNull(open(CONFIG).findViewById(R.id.btn_guide_done));
    }

    @Test
    @Config(qualifiers = "w1200dp-h1200dp")
    public void anOversizeScreenIsToldAndClosed() throws Exception {
        loggedIn("13900000105");
        InfoSupplementaryNewActivity big = open(CONFIG);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(big.getString(R.string.screen_oversize_title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(big.getString(R.string.screen_oversize_info), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(big.getString(R.string.alert_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(big.findViewById(R.id.btn_guide_done));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(big.isFinishing());
    }

    @Test
    public void withoutSuppConfigTheHubClosesItself() throws Exception {
        loggedIn("13900000106");
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void backStopsTheStatusService() throws Exception {
        openHub("13900000107");
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hub.isFinishing());
        assertTrue(GetStatusService.stopped);
        assertEquals(GetStatusService.class.getName(), shadowOf(hub).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    // ---- dialogs ----

    private VerifyDialog verifyDialogFor(String key) throws Exception {
        server.setStatus(mobile, key, 4);
        poll();
        assertEquals(4, App.getStatus(key));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VerifyDialog && dialog.isShowing());
        return (VerifyDialog) dialog;
    }

    private void enter(Dialog dialog, String code) throws Exception {
        ((TextView) dialog.findViewById(R.id.et_verify_code)).setText(code);
        dialog.findViewById(R.id.btnOk).performClick();
        waitFor(() -> !App.initFlag);
    }

    @Test
    public void aStatusWaitingForACodeAsksForItAndTheRightCodeVerifiesIt() throws Exception {
        openHub("13900000111", "idcard");
        VerifyDialog dialog = verifyDialogFor("email");
        assertEquals(hub.getString(R.string.verify_code_title), ((TextView) dialog.findViewById(R.id.tv_verify_title)).getText().toString());
        assertEquals("请输入验证码", ((TextView) dialog.findViewById(R.id.tv_verify_message)).getText().toString());
        enter(dialog, server.lastSmsCode());
        assertFalse(dialog.isShowing());
        poll();
        assertEquals(2, App.getStatus("email"));
        assertEquals(View.VISIBLE, tile(2, R.id.iv_list_item_succ).getVisibility());
    }

    @Test
    public void aWrongCodeLeavesTheStatusWaitingAndAsksAgain() throws Exception {
        openHub("13900000112", "idcard");
        VerifyDialog dialog = verifyDialogFor("operator");
        enter(dialog, "0" + server.lastSmsCode());
        poll();
        assertEquals(4, App.getStatus("operator"));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof VerifyDialog && again.isShowing());
        assertNotSame(dialog, again);
    }

    /** Confirms a reissue/operator dialog for a failed step: the server resets the step to 0 and the hub follows. */
    private void confirmResets(Dialog dialog, String key) throws Exception {
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnOk).performClick();
        waitFor(() -> !App.initFlag);
        assertEquals(0, App.getStatus(key));
        poll();   // the server now answers 0 too
        assertEquals(0, App.getStatus(key));
        assertEquals(View.GONE, tile(key.equals("email") ? 2 : 3, R.id.iv_list_item_error).getVisibility());
    }

    @Test
    public void aStatusAskingForTheReissueDialogShowsItsBanksAndItsConfirmResetsTheStep() throws Exception {
        openHub("13900000113", "idcard");
        Map<String, String> bank = new HashMap<>();
        bank.put("bankName", "招商银行");
        bank.put("logoUrl", "");
        server.setDialog(mobile, "email", 3, "dialog", "reissue", "title", "补件提醒", "msg", "请重新提交以下账单",
                "banks", Collections.singletonList(bank));
        poll();
        assertEquals(3, App.getStatus("email"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReissueBillDialog);
        ListView banks = (ListView) dialog.findViewById(R.id.list_view);
        assertEquals("招商银行", ((Map<?, ?>) banks.getAdapter().getItem(0)).get("bankName"));
        confirmResets(dialog, "email");
    }

    @Test
    public void aStatusAskingForTheOperatorDialogIsResetByItsConfirm() throws Exception {
        openHub("13900000114", "idcard");
        server.setDialog(mobile, "operator", 3, "dialog", "operator", "title", "运营商认证", "msg", "服务密码有误，请重新认证");
        poll();
        assertEquals(3, App.getStatus("operator"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OperatorAlertDialog);
        confirmResets(ShadowDialog.getLatestDialog(), "operator");
    }

    @Test
    public void aStatusAskingForTheWebDialogOpensItsPage() throws Exception {
        openHub("13900000115", "idcard");
        server.setDialog(mobile, "ecommerce", 1, "dialog", "web", "msg", "请在网页中完成认证", "hint", "网银认证",
                "url", server.url() + "/h5/v4/bank.html");
        poll();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OperatorAlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        Intent intent = shadowOf(hub).peekNextStartedActivity();
        assertEquals("网银认证", intent.getStringExtra("cordova_title"));
        assertTrue(intent.getStringExtra("cordova_load_url").startsWith(server.url() + "/h5/v4/bank.html?userId=" + App.userInfo.getUserId()));
        next(hub, ZHWYCordovaActivity.class);
    }
}
