/*
 * Shows a password-change screen where the user enters the current password and the new one twice.
 * The submit button follows whether all three fields hold text, and on submit the input is checked
 * locally before the presenter is asked to change the password. Through the UserNewPwdView methods
 * the screen shows or hides a progress dialog, shows messages, and on success returns RESULT_OK
 * and closes. Views are bound by id, the presenter is injected in injectComponent, and the
 * presenter's request is cancelled in onStop.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.component.DaggerUserNewPwdComponent;
import com.galsanex.gongfudaiv2.data.module.UserNewPwdModule;
import com.galsanex.gongfudaiv2.mvp.presenters.UserNewPwdPresenter;
import com.galsanex.gongfudaiv2.mvp.views.UserNewPwdView;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.TextWatcherAdapter;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ValidUtils;

import javax.inject.Inject;

public class UserNewPwdActivity extends BaseActivity implements UserNewPwdView {
    @BindView(R.id.tv_title)
    TextView titleView;
    @Inject
    UserNewPwdPresenter presenter;
    @BindView(R.id.et_original_pass)
    EditText et_original_pass;
    @BindView(R.id.et_pass_new)
    EditText et_pass_new;
    @BindView(R.id.et_pass_new_verify)
    EditText et_pass_new_verify;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Created on the first showProgress and reused after that.
     */
    ProgressDialog progressDialog;
    /**
     * One watcher is shared by all three fields, so an edit in any of them recomputes whether
     * submit is enabled.
     */
    TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            btn_submit.setEnabled(isInputComplete());
        }
    };

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a component from the app-wide one plus a module that is given this activity, then
        // fills the @Inject presenter field.
        DaggerUserNewPwdComponent.builder()
                .appComponent(appComponent)
                .userNewPwdModule(new UserNewPwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs each time the screen stops, not only when it finishes.
        presenter.cancelRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_newpwd;
    }

    @Override
    protected void initViews() {
        titleView.setText(R.string.user_pass_reset);
        // The watcher is attached only after the views are bound in this screen.
        et_original_pass.addTextChangedListener(textWatcher);
        et_pass_new.addTextChangedListener(textWatcher);
        et_pass_new_verify.addTextChangedListener(textWatcher);
    }

    /**
     * Tests only for non-empty text, so a single space counts as input; the password rules are
     * applied later in onSubmit.
     */
    final boolean isInputComplete() {
        return !TextUtils.isEmpty(this.et_original_pass.getText()) && !TextUtils.isEmpty(this.et_pass_new.getText()) && !TextUtils.isEmpty(this.et_pass_new_verify.getText());
    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Checks run in order and stop at the first failure with one toast: the original password
        // is missing, then ValidUtils rejects the new password, then the two new entries differ.
        if (StringUtils.isEmpty(et_original_pass.getText().toString())) {
            ToastUtils.showToast(R.string.user_original_password_hint);
        } else if (!ValidUtils.isValidPassword(et_pass_new.getText().toString())) {
            ToastUtils.showToast(R.string.login_register_pass_hint);
        } else if (!ValidUtils.isEqual(et_pass_new.getText().toString(), et_pass_new_verify.getText().toString())) {
            ToastUtils.showToast(R.string.user_pass_not_same);
        } else {
            // Reached only when all three checks pass; the verify text is not passed on, only the
            // original and new passwords.
            presenter.changePassword(et_original_pass.getText().toString(), et_pass_new.getText().toString(), GFDApplication.getInstance(this));
        }
    }

    @Override
    public void showProgress(String message) {
        // Exceptions from creating or showing the dialog are printed and swallowed, so a failed
        // progress display does not abort the caller.
        try {
            if (progressDialog == null) {
                progressDialog = DialogHelper.createLoadingDialog(this, null);
            }
            // A blank or null message keeps whatever text the dialog already shows.
            if (StringUtils.isNotBlank(message)) {
                progressDialog.setMessage(message);
            }
            if (!progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        try {
            // Does nothing when no dialog was created or it is already hidden.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordChanged() {
        ToastUtils.showToast(R.string.user_pass_reset_succ);
        // The result is set before finish so the activity that started this screen receives
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
