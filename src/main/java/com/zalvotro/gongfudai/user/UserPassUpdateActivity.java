/*
 * Offers two ways to change credentials: the login password and the gesture lock. The login path
 * asks the user-center service to send an SMS code for the current user name; on success it opens
 * the password reset screen, and an OK result from that screen opens login. The gesture path opens
 * the gesture editor and, on an OK result, saves the returned code in preferences under a per-user
 * key. Request codes 103 and 107 tie each started screen to its branch in onActivityResult.
 */
package com.zalvotro.gongfudai.user;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.zalvotro.gesture_lock.GestureEditActivity;

import com.android.volley.Request;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseActivity;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.galsanex.gongfudaiv2.views.activities.UserPasswordResetActivity;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

public class UserPassUpdateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting_pass_update;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.tips_update_for_pass);
    }

    @OnClick(R.id.image_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.rl_login_pass_update)
    public void loginPassUpdate() {
        // For user name "alice" this builds ".../usercenter/api/sms/alice", with the format slot
        // filled by "/sms". It requires App.userInfo to be set.
        final String url = String.format("https://www.service.example/usercenter/api%1$s", "/sms") + "/" + App.userInfo.getUserName();
        executeRequest(new CustomStringRequest(Request.Method.GET, url, getRespListener()));
    }

    @OnClick(R.id.rl_gesture_update)
    public void gesturePassUpdate() {
        // Code 103 selects the gesture-saving branch in onActivityResult.
        startActivityForResult(new Intent(this, GestureEditActivity.class), 103);
    }

    @Override
    public void onSuccess(String url, String response) {
        super.onSuccess(url, response);
        dismiss();
        ToastUtils.showToast(R.string.validate_code_success_sent);
        // The user name is passed as the phone extra. Code 107 makes a successful reset lead on to
        // the login screen.
        startActivityForResult(new Intent(this, UserPasswordResetActivity.class)
                .putExtra("tv_title", getString(R.string.login_pass_update))
                .putExtra("phone", App.userInfo.getUserName()), 107);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, leaves preferences and navigation unchanged for
        // both requests.
        if (resultCode == RESULT_OK) {
            if (requestCode == 103){
                String gesture_locke_code = data.getStringExtra("gesture_locke_code");
                // The key is scoped per user, e.g. "gesture_code_alice", so each account keeps its
                // own gesture.
                String KEY_GESTURE_CODE = "gesture_code_" + App.userInfo.getUserName();
                PreferenceUtils.putString2(this, KEY_GESTURE_CODE, gesture_locke_code);
            }else if (requestCode == 107){
                //密码修改成功，打开登录
                startActivityForResult(new Intent(this, LoginActivity.class).putExtra("from", 1), 1);
            }
        }
    }
}
