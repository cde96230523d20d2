/*
 * Runs the registration form where the user enters a phone number and password, ticks the
 * agreement box and taps next. injectComponent fills the presenter through Dagger, and initViews
 * then attaches listeners to the show-password box, the two text fields and the agreement box.
 * onSubmit checks the inputs locally and hands the phone number to the presenter. The
 * RegisterActivityView callbacks show or hide one reused progress dialog, show messages, and on
 * success open RegisterVerifyActivity with the phone and password. When that screen returns
 * RESULT_OK, this activity finishes with RESULT_OK too.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.component.DaggerRegisterComponent;
import com.galsanex.gongfudaiv2.data.module.RegisterActivityModule;
import com.galsanex.gongfudaiv2.mvp.presenters.RegisterActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.RegisterActivityView;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ValidUtils;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterActivityView {

    @Inject
    RegisterActivityPresenter presenter;
    @BindView(R.id.cb_show_pass)
    CheckBox checkBox;
    @BindView(R.id.ibtn_clear)
    ImageButton ibtnClear;
    @BindView(R.id.et_password)
    EditText etpassword;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.btn_next)
    Button btn_submit;
    @BindView(R.id.checkbox_agree)
    CheckBox checkbox_agree;

    ProgressDialog progressDialog;
    // Hides the clear button while the password field is empty
    TextWatcher clearButtonWatcher = new RegisterClearButtonWatcher(this);
    // Enables the submit button only when both fields are filled
    TextWatcher submitWatcher = new RegisterSubmitWatcher(this);

    /**
     * True only when both fields hold at least one character; whitespace counts as text, since
     * TextUtils.isEmpty checks only for null or zero length.
     */
    final boolean isInputValid() {
        return !TextUtils.isEmpty(etpassword.getText()) && !TextUtils.isEmpty(etUserName.getText());
    }

    @OnClick(R.id.ibtn_clear)
    public void onClearPass() {
        etpassword.getText().clear();
    }

    @OnClick(R.id.btn_next)
    public void onSubmit() {
        // Checks run in a fixed order, phone then password then agreement, and stop at the first
        // failure, so only one toast shows; for example, a bad phone with an unticked box reports
        // only the phone message.
        if (!ValidUtils.isValidPhone(etUserName.getText().toString())) {
            ToastUtils.showToast(R.string.login_register_phone);
            return;
        }
        if (!ValidUtils.isValidPassword(etpassword.getText().toString())) {
            ToastUtils.showToast(R.string.login_register_pass_hint);
            return;
        }
        if (!checkbox_agree.isChecked()) {
            ToastUtils.showToast(R.string.login_register_protocol_read_agree);
            return;
        }
        // Stays disabled until the presenter answers, so repeat taps cannot start a second
        // validation; showToast and onMobileValidated turn it back on.
        btn_submit.setEnabled(false);
        presenter.validateMobile(etUserName.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the Dagger component from the application component and a module holding this
        // activity, then fills the presenter field, which stays null until this runs.
        DaggerRegisterComponent.builder().appComponent(appComponent)
                .registerActivityModule(new RegisterActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {

        checkBox.setOnCheckedChangeListener(new RegisterShowPasswordListener(this));

        // The password field feeds both watchers and the username field only the submit one, since
        // the clear button empties just the password.
        etpassword.addTextChangedListener(clearButtonWatcher);
        etpassword.addTextChangedListener(submitWatcher);
        etUserName.addTextChangedListener(submitWatcher);

        checkbox_agree.setOnCheckedChangeListener(new RegisterAgreeListener(this));
    }

    @OnClick(R.id.tv_yhxy)
    public void showYhxy() {
        startActivity(new Intent(this, GFDCordovaCommonActivity.class)
                .putExtra("cordova_load_url", "https://www.loanapp.example/h5v2/tos_user_service?platform=android")
                .putExtra("cordova_title", getString(R.string.login_register_protocol_title))
        );
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
        btn_submit.setEnabled(true);
    }

    @Override
    public void onMobileValidated() {
        btn_submit.setEnabled(true);

        // Request code 110 is the one onActivityResult matches; the phone and password travel as
        // plain string extras.
        Intent intent = new Intent(this, RegisterVerifyActivity.class);
        intent.putExtra("phone", etUserName.getText().toString());
        intent.putExtra("password", etpassword.getText().toString());
        startActivityForResult(intent, 110);
    }

    @Override
    public void showProgress(String message) {
        try {
            // One dialog is built lazily and reused; its default text is the phone-validation
            // string, replaced only by a non-blank message, and show is skipped when already
            // visible so repeat calls don't stack.
            if (progressDialog == null) {
                progressDialog = DialogHelper.createProgressDialog(this, getString(R.string.register_validate_phone), null, false);
            }
            if (StringUtils.hasNonBlankText(message))
                progressDialog.setMessage(message);
            if (!progressDialog.isShowing()) progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        try {
            // The null check covers onStop running before showProgress ever built the dialog;
            // failures in either method are only logged.
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending presenter work is dropped whenever the screen stops, with its dialog, and submit
        // works again on return.
        presenter.unsubscribe();
        dismissProgress();
        btn_submit.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, or any other request code, leaves this screen open.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 110) {
            setResult(Activity.RESULT_OK);
            GFDApplication.getInstance(RegisterActivity.this).getAppComponent().inject(RegisterActivity.this);
            finish();
        }
    }
}
