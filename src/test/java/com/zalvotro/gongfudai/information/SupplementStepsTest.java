package com.zalvotro.gongfudai.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galsanex.gongfudai.R;
import com.zalvotro.gongfudai.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: each step's submit records its status on the server and moves the hub on; the credit step applies. */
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
        movedOn(1, "idcard", EmeContactFragmfent.class);
    }

    @Test
    public void theContactStepRecordsIceAndContacts() throws Exception {
        openHub("13900000202", "idcard");
        tap(1);
        EmeContactFragmfent contacts = (EmeContactFragmfent) step();
        assertEquals(View.VISIBLE, contacts.btnContactAdd.getVisibility());
        submitStep(R.id.et_contact_name, "李四", R.id.et_contact_phone, "13911112222",
                R.id.et_contact_name2, "王五", R.id.et_contact_phone2, "13933334444");
        movedOn(2, "contacts", EmailValidFragmfent.class);
        assertEquals(2, App.getStatus("ice"));
        assertEquals(View.INVISIBLE, contacts.btnContactAdd.getVisibility());
        assertEquals("仅用于核实账单", tip(R.id.tv_step_tip));
    }

    @Test
    public void theEmailStepRecordsTheMailbox() throws Exception {
        openHub("13900000203", "idcard", "ice", "contacts");
        tap(2);
        submitStep(R.id.et_account, "zhang@example.com", R.id.et_password, "mail-pass");
        movedOn(3, "email", OperatorValidFragmfent.class);
        assertEquals(mobile, tip(R.id.et_account));
    }

    @Test
    public void theOperatorStepRecordsThePhoneService() throws Exception {
        openHub("13900000204", "idcard", "ice", "contacts", "email");
        tap(3);
        submitStep(R.id.et_password, "123456");
        movedOn(4, "operator", ElectricityValidFragmfent.class);
        assertEquals("仅读取收货地址", tip(R.id.tv_step_tip));
    }

    @Test
    public void theEcommerceStepRecordsTheShopAccount() throws Exception {
        openHub("13900000205", "idcard", "ice", "contacts", "email", "operator");
        tap(4);
        submitStep(R.id.et_account, "zhangsan", R.id.et_password, "shop-pass");
        movedOn(5, "ecommerce", InfoSecurityFragmfent.class);
        assertEquals("信息安全说明", tip(R.id.tv_info_subtitle));
        assertEquals("您的信息仅用于授信审核", tip(R.id.tv_info_content));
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
