/*
 * Settings screen for the signed-in user. initViews puts the title and the stored login name into
 * fields bound from the layout. Each clickable row, wired through the view binder, does one of
 * these: finishes the screen, asks to confirm logout, opens the market listing or starts another
 * activity. initViews reads the bound fields, so it must run after binding.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.tv_user_setting_phone)
    TextView tv_user_setting_phone;
    @BindView(R.id.tv_newversion)
    TextView tv_newversion;

    @Override
    protected void injectComponent(AppComponent mAppComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initViews() {
        titleView.setText(R.string.user_setting);
        // Reads the login_name preference, falling back to the given default when nothing is
        // stored.
        tv_user_setting_phone.setText(PreferenceUtils.getString2(this,"login_name",""));
    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.btn_logout)
    public void logout() {
        DialogHelper.createConfirmDialog(this, getString(R.string.user_logout_tip), logoutListener, null).show();
    }

    /**
     * Set when the activity is constructed, so it is ready before any click can reach logout, even
     * though it is declared below that method.
     */
    DialogInterface.OnClickListener logoutListener = new LogoutConfirmListener(this);

    @OnClick(R.id.llyt_yhpj)
    public void toYhpj() {
        try {
            // Builds a market: URI from this package's name. With FLAG_ACTIVITY_NEW_TASK, the
            // handling app opens in its own task.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(R.string.user_setting_cltm);
        }
    }

    @OnClick(R.id.llyt_gywm)
    public void toGywm() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.llyt_cjwt)
    public void toCjwt() {
        // Opens the shared web-page activity, passing the page address and the screen title as
        // extras. toYsaq differs only in those two values.
        startActivity(new Intent(this, GFDCordovaCommonActivity.class)
                .putExtra("cordova_load_url", "https://www.app.example/h5v2/faq?platform=android")
                .putExtra("cordova_title", getString(R.string.user_setting_cjwt)));
    }

    @OnClick(R.id.llyt_ysaq)
    public void toYsaq() {
        startActivity(new Intent(this, GFDCordovaCommonActivity.class)
                .putExtra("cordova_load_url", "https://www.app.example/h5v2/tos_privacy_policy?platform=android")
                .putExtra("cordova_title", getString(R.string.user_setting_ysaq)));
    }

    @OnClick(R.id.llyt_pass_update)
    public void passUpdate() {
        startActivity(new Intent(this, UserPassUpdateActivity.class));
    }
}
