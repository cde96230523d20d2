/*
 * Reads the phone and password passed in, sends a code at once, and registers with the code the
 * user types. The presenter drives the rest through this view. Sending ends in onCodeSent or
 * showCodeError, and registering ends in onRegistered, which starts a login that ends in
 * onLoggedIn or showLoginError. The send button and countDownTimer share state: sending disables
 * the button and starts the count, and stopCountdown cancels the count and enables the button
 * again. After login, the user first sets a gesture if none is stored for the username.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.component.DaggerRegisterVerifyComponent;
import com.galsanex.gongfudaiv2.data.module.RegisterVerifyActivityModule;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterVerifyActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterVerifyActivityView;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import javax.inject.Inject;

/**
 * Register step 2: sends the SMS code to the phone from RegisterActivity (extras "phone",
 * "password"), registers with the typed code, then logs in and goes on as LoginActivity does.
 */
public class RegisterVerifyActivity extends BaseActivity implements RegisterVerifyActivityView {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_verify)
    EditText et_verify;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Inject
    RegisterVerifyActivityPresenter presenter;

    String phone;
    /**
     * Both values come from the launching intent and are null if the extra is missing.
     */
    String password;
    ProgressDialog progressDialog;

    /** 60 s before the code may be asked for again. */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down; for example, 59400 ms left shows 59.
            btn_send_code.setText(getString(R.string.register_verify_resend, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // When the count runs out, the button gets its send text back and is enabled again.
            stopCountdown();
        }
    };

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerRegisterVerifyComponent.builder().appComponent(appComponent)
                .registerVerifyActivityModule(new RegisterVerifyActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_verify;
    }

    @Override
    protected void initViews() {
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        tv_phone.setText(phone);
        // The first code goes out as soon as the screen opens, without a tap.
        sendCode();
    }

    @OnClick(R.id.btn_send_code)
    public void sendCode() {
        // Disabling the button first stops further taps while the request and the 60 s count run.
        btn_send_code.setEnabled(false);
        countDownTimer.start();
        presenter.sendVerifyCode(phone);
    }

    void stopCountdown() {
        // Cancelling here lets stopCountdown end the count early, on a send error or after login,
        // not only when it runs out.
        countDownTimer.cancel();
        btn_send_code.setText(R.string.register_verify_send);
        btn_send_code.setEnabled(true);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        String code = et_verify.getText().toString();
        if (StringUtils.isBlank(code)) {
            ToastUtils.showToast(R.string.register_verify_hint);
        } else {
            // Registers with the intent's phone and password plus the typed code; a success comes
            // back as onRegistered.
            presenter.register(phone, password, code, GFDApplication.getInstance(this));
        }
    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancelRequest runs on every stop, including when the user only switches to another app.
        presenter.cancelRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled on destroy so its ticks stop updating the button of a finished
        // screen.
        countDownTimer.cancel();
    }

    @Override
    public void showProgress(String message) {
        try {
            if (progressDialog == null) {
                progressDialog = DialogHelper.createLoadingDialog(this, null);
            }
            if (StringUtils.isNotBlank(message)) {
                progressDialog.setMessage(message);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The code was sent. */
    @Override
    public void onCodeSent() {
        ToastUtils.showToast(R.string.login_verify_send);
    }

    @Override
    public void showCodeError(String msg) {
        ToastUtils.showToast(msg);
        // A failed send ends the count early, so the user can ask for a new code straight away.
        stopCountdown();
    }

    /** Registering failed (e.g. a wrong code). */
    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /** Registered: log in with the same phone and password. */
    @Override
    public void onRegistered() {
        // Starts the login straight away; the result arrives as onLoggedIn or showLoginError.
        presenter.login(phone, password, GFDApplication.getInstance(this));
    }

    @Override
    public void showLoginError(String msg) {
        ToastUtils.showToast(msg);
    }

    /** Logged in: set a gesture when there is none, then open the target page. */
    @Override
    public void onLoggedIn() {
        stopCountdown();
        // The gesture is stored per user under gesture_code_ plus the username. A blank or missing
        // value means no gesture is set yet.
        if (StringUtils.isBlank(PreferenceUtils.getString2(this,
                "gesture_code_" + GFDApplication.userInfo.getUserName(), ""))) {
            // Request code 103 must match the check in onActivityResult, which saves the gesture
            // and then opens the target.
            startActivityForResult(new Intent(this, GestureEditActivity.class), 103);
        } else {
            openTarget();
        }
    }

    void openTarget() {
        // RESULT_OK tells the screen that launched this one that registering and login succeeded.
        setResult(RESULT_OK);
        GFDApplication.getInstance(this).openTargetPage(this, null, null, null, 0, 0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of gesture setup, leaves this screen open and
        // opens nothing.
        if (resultCode == RESULT_OK && requestCode == 103) {
            // The gesture comes back in the gesture_locke_code extra and is saved under the same
            // per-user key that onLoggedIn checks.
            PreferenceUtils.putString2(this, "gesture_code_" + GFDApplication.userInfo.getUserName(),
                    data.getStringExtra("gesture_locke_code"));
            openTarget();
        }
    }
}
