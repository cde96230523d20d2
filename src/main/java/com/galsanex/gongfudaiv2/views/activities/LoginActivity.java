/*
 * Login screen. It reads the caller's entry mode and target-page extras, fills in the saved login
 * name and, unless the mode skips it, asks the presenter to log in automatically. The
 * LoginActivityView methods let the presenter show progress and errors, ask for a new password, or
 * open gesture setup or verification for a result. onActivityResult turns those results into the
 * next step; on success it stores any new gesture code, opens the target page with the saved
 * extras and closes. The presenter is injected in injectComponent, and onStop unsubscribes it.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;
import cn.com.zalvotro.gesture_lock.GestureVerifyActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.component.DaggerLoginComponent;
import com.galsanex.gongfudaiv2.data.module.LoginActivityModule;
import com.galsanex.gongfudaiv2.mvp.presenters.LoginActivityPresenter;
import com.galsanex.gongfudaiv2.mvp.views.LoginActivityView;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ValidUtils;

import javax.inject.Inject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginActivityView {

    /**
     * Created on first use by showProgress and then reused, so repeated calls never stack a second
     * dialog.
     */
    ProgressDialog progressDialog;

    /**
     * Entry mode read from the "from" extra, defaulting to 0; modes 1, 3, 4 and 5 skip auto login,
     * and any nonzero value sends Back to the home screen.
     */
    int from = 0;
    /**
     * Target-page extras, passed on to openTargetPage once gesture setup or verification succeeds.
     */
    String cordovaClassName;
    String cordovaTitle;
    String cordovaLoadUrl;

    @BindView(R.id.et_username)
    EditText mEtLoginName;
    @BindView(R.id.et_password)
    EditText mEtPasswd;

    @BindView(R.id.ibtn_clear)
    ImageButton mIbtnClear;
    @BindView(R.id.cb_show_pass)
    CheckBox mCbShowPasswd;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Inject
    LoginActivityPresenter presenter;

    @Override
    protected void injectComponent(AppComponent component) {
        // Builds the login component with this activity as the module argument and injects its
        // fields; presenter stays null until this runs, and initViews calls it.
        DaggerLoginComponent.builder().appComponent(component)
                .loginActivityModule(new LoginActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void loadIntentExtras() {
        Intent intent = this.getIntent();
        // An absent extra leaves its default: 0 for from and null for the three strings.
        if (intent != null) {
            this.from = intent.getIntExtra("from", 0);
            this.cordovaTitle = intent.getStringExtra("cordova_title");
            this.cordovaClassName = intent.getStringExtra("cordova_class_name");
            this.cordovaLoadUrl = intent.getStringExtra("cordova_load_url");
        }
    }

    @Override
    protected void initViews() {
        loadIntentExtras();

        // 切换密码明文/密文显示
        mCbShowPasswd.setOnCheckedChangeListener(new LoginShowPasswordListener(this));
        //监听editText 的TextWatcher给ImageButton显示的
        mEtPasswd.addTextChangedListener(passwordWatcher);
        // submitWatcher is added to both fields, so it sees edits to either input; passwordWatcher
        // listens only to the password.
        mEtPasswd.addTextChangedListener(submitWatcher);
        mEtLoginName.addTextChangedListener(submitWatcher);

        // Fills the phone field from the stored login name; a blank stored name leaves the field
        // unchanged.
        String loginName = PreferenceUtils.getString2(this, "login_name", "");
        if (StringUtils.hasNonBlankText(loginName)) {
            //手机号码设置进去
            mEtLoginName.setText(loginName);
        }
        // For example, from = 2 or the default 0 calls presenter.autoLogin, while from = 3 only
        // logs.
        if (from == 1 || from == 3 || from == 4 || from == 5) {
            LogUtil.logInfo("from 1,3,4不需要验证手势密码");
        } else {
            presenter.autoLogin(GFDApplication.getInstance(this));
        }
    }

    /**
     * Keeps the new intent and reruns the whole view setup with its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unsubscribe runs on every stop, not only when the activity is destroyed.
        presenter.unsubscribe();
    }

    TextWatcher passwordWatcher = new LoginClearButtonWatcher(this);

    /**
     * True only when both fields hold at least one character; whitespace counts as text, because
     * isEmpty checks only for null or zero length.
     */
    final boolean isInputFilled() {
        return (!TextUtils.isEmpty(mEtPasswd.getText())) && (!TextUtils
                .isEmpty(mEtLoginName.getText()));
    }

    TextWatcher submitWatcher = new LoginSubmitWatcher(this);

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        //判断手机格式是否正确
        if (!ValidUtils.isValidPhone(mEtLoginName.getText().toString())) {
            ToastUtils.showToast(R.string.login_register_phone);
        } else {
            presenter.login(mEtLoginName.getText().toString(), mEtPasswd.getText().toString(),
                    GFDApplication.getInstance(this));
        }
    }


    @OnClick(R.id.tv_forget_pass)
    public void forgetPsswd() {
        if (ValidUtils.isValidPhone(mEtLoginName.getText().toString())) {
            // The code is requested for the number in the field, and onCodeSent later passes the
            // field's text on to the reset screen.
            presenter.sendVerificationCode(mEtLoginName.getText().toString());
        } else {
            ToastUtils.showToast(R.string.login_register_phone);
        }
    }

    @OnClick(R.id.tv_start_register)
    public void quickRegister() {//快速注册
        startActivity(new Intent(this, RegisterActivity.class));
        // finish takes login off the back stack, so Back from registration does not return here.
        finish();
    }

    @OnClick(R.id.ibtn_clear)
    public void clearPasswd() {
        mEtPasswd.getText().clear();
    }

    @Override
    public void showLoginError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void askNewPassword(String msg) {
        // A nonblank message is shown in a dialog whose listener takes the next step; with no
        // message, the new-password screen opens directly under request 107.
        if (StringUtils.hasNonBlankText(msg)) {
            DialogHelper.createMessageAlertDialog(this, msg, new LoginNewPasswordListener(this)).show();
        } else {
            startActivityForResult(new Intent(this, UserNewPwdActivity.class), 107);
        }
    }

    @Override
    public void openGestureSetup() {
        //设置手势密码
        startActivityForResult(new Intent(this, GestureEditActivity.class), 103);
    }

    /**
     * Request 104 starts gesture verification for the given phone, with gestureCode passed as the
     * intent code.
     */
    @Override
    public void openGestureVerify(String phone, String gestureCode) {
        //验证手势密码
        startActivityForResult(
                new Intent(this, GestureVerifyActivity.class).putExtra("PARAM_PHONE_NUMBER", phone)
                        .putExtra("PARAM_INTENT_CODE", gestureCode), 104);
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showToast(R.string.login_verify_send);
        startActivity(new Intent(this, UserPasswordResetActivity.class)
                .putExtra("phone", this.mEtLoginName.getText().toString()));
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showProgress(String msg) {
        try {
            if (progressDialog == null) {

                progressDialog = DialogHelper.createLoadingDialog(this, null);
            }
            // A blank msg keeps whatever message the dialog already shows.
            if (StringUtils.hasNonBlankText(msg)) {
                progressDialog.setMessage(msg);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            // Dialog errors are printed and not rethrown, so a failed show does not reach the
            // caller.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, leaving the user on the login screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 107 returns from setting a new password. Gesture setup starts only when the code
        // saved under "gesture_code_" plus the user name is blank.
        if (requestCode == 107) {
            if (StringUtils.isBlank(PreferenceUtils.getString2(this,
                    "gesture_code_" + GFDApplication.userInfo.getUserName(), ""))) {
                openGestureSetup();
            }
        } else if (requestCode == 103) {
            // Request 103 returns the drawn gesture, stored under the same per-user key that
            // request 107 checks.
            String gestureCode = data.getStringExtra("gesture_locke_code");
            PreferenceUtils
                    .putString2(this, "gesture_code_" + GFDApplication.userInfo.getUserName(), gestureCode);
            setResult(RESULT_OK);
            GFDApplication.getInstance(this)
                    .openTargetPage(LoginActivity.this, cordovaTitle, cordovaClassName,
                            cordovaLoadUrl, 0, from);
            finish();
        } else if (requestCode == 104) {
            // Request 104 follows gesture verification; the presenter restores the login user, and
            // then the same result and target-page steps as 103 run.
            presenter.restoreLoginUser(GFDApplication.getInstance(this));
            setResult(RESULT_OK);
            GFDApplication.getInstance(this)
                    .openTargetPage(LoginActivity.this, cordovaTitle, cordovaClassName,
                            cordovaLoadUrl, 0, from);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With any nonzero from, the first Back press opens the home screen instead of closing
        // login; for from = 0, repeats or other keys, the default handling runs.
        if (from != 0 && (keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            this.startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
