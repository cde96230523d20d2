package com.zalvotro.gongfudai.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.NetworkImageView;
import com.galsanex.gongfudai.R;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.adapter.DynamicLoginAdapter;
import com.zalvotro.gongfudai.model.EmailValidModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each step's submit records its status on the server and moves the hub on; the credit step applies. */
public class SupplementStepsTest extends HubTest {

    static final String[] ALL = {"idcard", "ice", "contacts", "email", "operator", "ecommerce"};

    /** Waits for the hub to move on after a submit, then checks the server holds the step's status 2. */
    private void movedOn(final int index, String key, Class<?> next) throws Exception {
        waitFor(() -> hub.selectedIndex == index);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isInstance(step()));
        poll();
        assertEquals(2, App.getStatus(key));
    }

    private String tip(int id) {
        return ((TextView) step().getView().findViewById(id)).getText().toString();
    }

    @Test
    public void theIdCardStepRecordsTheIdentity() throws Exception {
        openHub("13900000201");
        tap(3);   // refused: the ID card step stays the one a submit leads on from
        submitStep(R.id.et_idcard_name, "张三");
        assertEquals(hub.getString(R.string.step_input_incomplete), ShadowToast.getTextOfLatestToast());
        assertEquals(0, hub.selectedIndex);
        submitStep(R.id.et_idcard_number, "110101199003071234");
        movedOn(1, "idcard", EmeContactFragment.class);
    }

    @Test
    public void theContactStepRecordsIceAndContacts() throws Exception {
        openHub("13900000202", "idcard");
        tap(1);
        EmeContactFragment contacts = (EmeContactFragment) step();
        assertEquals(View.VISIBLE, contacts.btnContactAdd.getVisibility());
        submitStep(R.id.et_contact_name, "李四", R.id.et_contact_phone, "13911112222",
                R.id.et_contact_name2, "王五", R.id.et_contact_phone2, "13933334444");
        movedOn(2, "contacts", EmailValidFragment.class);
        assertEquals(2, App.getStatus("ice"));
        assertEquals(View.INVISIBLE, contacts.btnContactAdd.getVisibility());
        assertEquals("仅用于核实账单", tip(R.id.tv_step_tip));
    }

    /** Taps the step's provider at the position as a finger would; a disabled one takes no tap. */
    private WebView touchProvider(EmailValidFragment step, int position) {
        View tile = step.rvProviders.findViewHolderForAdapterPosition(position).itemView;
        long t = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return step.wvLogin;
    }

    /** What the login page does in a browser: it finishes loading the url. */
    private static void finished(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void theEmailStepSubmitsAProvidersLoginCookies() throws Exception {
        openHub("13900000203", "idcard", "ice", "contacts");
        tap(2);
        WebView web = touchProvider((EmailValidFragment) step(), 0);
        String start = server.url() + "/login/qq";
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(start, shadowOf(web).getLastLoadedUrl());
        assertEquals(EmailValidFragment.PC_UA, web.getSettings().getUserAgentString());
        finished(web, start);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.contains("#login{display:block}") && script.endsWith("document.title='qq';"));

        CookieManager.getInstance().setCookie(server.url(), "qq_session=s1");   // set by the login's answer
        finished(web, start + "/done");
        waitFor(() -> hub.selectedIndex == 3);
        Map<String, String> sent = server.submitted(mobile, "email");
        assertEquals("qq", sent.get("provider"));
        assertEquals("qq_session=s1", sent.get("cookies"));
        poll();
        assertEquals(1, App.getStatus("email"));
        server.setStatus(mobile, "email", 2);
        poll();
        assertEquals(View.VISIBLE, tile(2, R.id.iv_list_item_succ).getVisibility());
    }

    @Test
    public void aSecondaryUrlIsLoadedBeforeTheSubmit() throws Exception {
        openHub("13900000204", "idcard", "ice", "contacts");
        tap(2);
        WebView web = touchProvider((EmailValidFragment) step(), 1);
        assertNotEquals(EmailValidFragment.PC_UA, web.getSettings().getUserAgentString());
        finished(web, server.url() + "/login/163/done");
        assertEquals(server.url() + "/h5/mail/163", shadowOf(web).getLastLoadedUrl());
        assertNull(server.submitted(mobile, "email"));
        finished(web, server.url() + "/h5/mail/163");
        waitFor(() -> hub.selectedIndex == 3);
        assertEquals("163", server.submitted(mobile, "email").get("provider"));
    }

    @Test
    public void aDisabledProviderTakesNoTap() throws Exception {
        openHub("13900000205", "idcard", "ice", "contacts");
        tap(2);
        EmailValidFragment email = (EmailValidFragment) step();
        WebView web = touchProvider(email, 2);
        assertEquals(View.GONE, web.getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, email.rvProviders.getVisibility());
    }

    @Test
    public void anOperatorShowsItsOwnProviders() throws Exception {
        openHub("13900000209", "idcard", "ice", "contacts", "email");
        tap(3);
        OperatorValidFragment operator = (OperatorValidFragment) step();
        assertEquals(2, operator.rvProviders.getAdapter().getItemCount());
        touchProvider(operator, 0);
        assertEquals(2, operator.rvProviders.getAdapter().getItemCount());
        assertTrue(operator.rvProviders.getAdapter() instanceof DynamicLoginAdapter);
        WebView web = touchProvider(operator, 1);
        assertEquals(server.url() + "/login/cmcc_sh", shadowOf(web).getLastLoadedUrl());
        finished(web, server.url() + "/login/cmcc_sh/done");
        waitFor(() -> hub.selectedIndex == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step() instanceof ElectricityValidFragment);
        assertEquals("cmcc_sh", server.submitted(mobile, "operator").get("provider"));
        assertEquals("仅读取收货地址", tip(R.id.tv_step_tip));
    }

    @Test
    public void aRecycledTileShowsItsProvidersOwnDrawable() throws Exception {
        openHub("13900000210", "idcard", "ice", "contacts");
        tap(2);
        RecyclerView providers = ((EmailValidFragment) step()).rvProviders;
        EmailValidModel remote = new EmailValidModel(), local = new EmailValidModel();
        remote.image = server.url() + "/login/qq.png";
        local.imageRes = R.drawable.icon_default;
        RecyclerView.Adapter adapter = new DynamicLoginAdapter(hub, Arrays.asList(remote, local));
        providers.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder tile = providers.findViewHolderForAdapterPosition(0);
        NetworkImageView image = (NetworkImageView) tile.itemView;
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() <= 0);
        adapter.bindViewHolder(tile, 1);   // the tile recycled for the provider with a local drawable
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.icon_default, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private Dialog confirmApply() {
        tap(5);
        step().getView().findViewById(R.id.btn_qrsq).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    @Test
    public void theCreditStepAppliesOnceEveryStatusIs2() throws Exception {
        openHub("13900000206", ALL);
        confirmApply();
        waitFor(() -> hub.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertEquals(hub.getString(R.string.loan_apply_success), ShadowToast.getTextOfLatestToast());
        waitFor(() -> server.points().stream().anyMatch(p -> "10".equals(p.get("stepId")))
                && server.blackBoxes().stream().anyMatch(b -> "10".equals(b.get("stepId"))));
    }

    @Test
    public void theCreditStepNamesAStatusNotYet2() throws Exception {
        openHub("13900000207", "idcard", "ice", "contacts", "email", "operator");
        tap(5);
        assertEquals("信息安全说明", tip(R.id.tv_info_subtitle));
        assertEquals("您的信息仅用于授信审核", tip(R.id.tv_info_content));
        step().getView().findViewById(R.id.btn_qrsq).performClick();
        assertEquals(hub.getString(R.string.error_ecommerce), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(hub.isFinishing());
    }

    @Test
    public void aRefusedApplicationIsShownAndTheHubStays() throws Exception {
        openHub("13900000208", ALL);
        server.setStatus(mobile, "ecommerce", 3);   // the server knows before the hub polls
        final Dialog confirm = confirmApply();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(hub.getString(R.string.error_loan_apply),
                ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(hub.isFinishing());
    }
}
