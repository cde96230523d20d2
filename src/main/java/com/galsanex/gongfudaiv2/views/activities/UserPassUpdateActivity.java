/*
 * Screen offering password changes. The back button closes it; one row starts the
 * new-login-password screen and another starts the gesture-lock edit screen, each for a result.
 * onActivityResult then either stores a returned gesture code under a per-user preference key or,
 * after a login-password change, opens the login screen.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

public class UserPassUpdateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.llyt_login_update)
    public void loginPassUpdate() {
        startActivityForResult(new Intent(this, UserNewPwdActivity.class), 107);
    }

    @OnClick(R.id.llyt_gesture_update)
    public void gesturePassUpdate() {
        startActivityForResult(new Intent(this, GestureEditActivity.class), 103);
    }

    @Override
    protected void injectComponent(AppComponent component) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_pasup;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.user_setting_pass_edit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves the stored settings unchanged.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 103) {
            // Store the new gesture code per user
            String gestureCode = data.getStringExtra("gesture_locke_code");
            // For user name u1 the key becomes gesture_code_u1, so each account keeps its own
            // gesture code.
            PreferenceUtils.putString2(this, "gesture_code_" + GFDApplication.userInfo.getUserName(), gestureCode);
        } else if (requestCode == 107) {
            // A changed login password is followed by the login screen, started with extra from=1
            // and request code 1.
            startActivityForResult(new Intent(this, LoginActivity.class).putExtra("from", 1), 1);
        }
    }
}
