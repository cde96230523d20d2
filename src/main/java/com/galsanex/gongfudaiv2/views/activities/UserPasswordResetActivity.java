/*
 * Screen for setting a new password with a verification code. Dagger injects the presenter, and
 * initViews reads the phone and an optional title from the intent and watches the three inputs.
 * onSubmit checks the password rule and the match before asking the presenter for a reset. The
 * presenter reports back through the view methods to show progress, show messages or finish with
 * RESULT_OK, and each onStop cancels its pending request.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.data.component.DaggerUserPasswordResetComponent;
import com.galsanex.gongfudaiv2.data.module.UserPasswordResetModule;
import com.galsanex.gongfudaiv2.mvp.presenters.UserPasswordResetPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserPasswordResetView;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ValidUtils;

import javax.inject.Inject;

public class UserPasswordResetActivity extends BaseActivity implements UserPasswordResetView {
    @BindView(R.id.et_verify)
    EditText et_verify;
    @BindView(R.id.et_pass_new)
    EditText et_pass_new;
    @BindView(R.id.et_pass_new_verify)
    EditText et_pass_new_verify;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;

    String title;
    ProgressDialog progressDialog;

    @Inject
    UserPasswordResetPresenter presenter;

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // The checks run in order: a password failing the validity rule shows the hint, otherwise
        // a mismatch shows the not-same message, and only both passing reaches the presenter.
        if (!ValidUtils.isValidPassword(et_pass_new.getText().toString()))
            ToastUtils.showToast(R.string.login_register_pass_hint);
        else if (!ValidUtils.isEqual(et_pass_new.getText().toString(), et_pass_new_verify.getText().toString()))
            ToastUtils.showToast(R.string.user_pass_not_same);
        else
            presenter.resetPassword(phone, et_pass_new.getText().toString(), et_verify.getText().toString());
    }
    /**
     * Filled from the launching intent's phone extra in initViews; it stays null if that extra is
     * absent.
     */
    String phone;

    @Override
    protected void injectComponent(AppComponent component) {
        // Builds the reset component from the app component plus a module given this activity,
        // which sets the presenter field.
        DaggerUserPasswordResetComponent
                .builder().appComponent(component).
                userPasswordResetModule(new UserPasswordResetModule(this)).build()
                .inject(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.cancelRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected void initViews() {
        // The watcher field is set at construction, so it exists here; all three inputs share it,
        // and an edit in any of them triggers the same check.
        et_verify.addTextChangedListener(textWatcher);
        et_pass_new.addTextChangedListener(textWatcher);
        et_pass_new_verify.addTextChangedListener(textWatcher);
        title = getIntent().getStringExtra("tv_title");
        phone = getIntent().getStringExtra("phone");
        // A blank or missing tv_title extra falls back to the default forgot-password title.
        if (StringUtils.isNotBlank(title))
            tv_title.setText(title);
        else
            tv_title.setText(R.string.user_pass_forget);
    }
    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    /**
     * Each field needs at least one character, and whitespace counts as content.
     */
    final boolean hasAllInputs() {
        return !TextUtils.isEmpty(et_verify.getText())
                && !TextUtils.isEmpty(et_pass_new.getText())
                && !TextUtils.isEmpty(et_pass_new_verify.getText());
    }
    // Enables the submit button only while all fields are filled
    TextWatcher textWatcher = new PasswordResetSubmitWatcher(this);

    @Override
    public void showProgress(String message) {
        try {
            // The dialog is created once and reused; a blank message keeps its current text.
            if (progressDialog == null)
                progressDialog = DialogHelper.createLoadingDialog(this, null);
            if (StringUtils.isNotBlank(message))
             progressDialog.setMessage(message);
            if (!progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception e) {
            // Any exception from building or showing the dialog is printed and not propagated.
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordReset() {
        ToastUtils.showToast(R.string.user_pass_reset_succ);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.showToast(toast);
    }
}
