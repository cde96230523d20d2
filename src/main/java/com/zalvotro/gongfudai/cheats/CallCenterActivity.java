/*
 * Shows a title supplied by the caller and a customer-service entry. Tapping the entry opens a
 * chat URI built from the custom_service_mail string; if that fails, the string is copied to the
 * clipboard and a notice is shown. Back finishes the activity.
 */
package com.zalvotro.gongfudai.cheats;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseActivity;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

public class CallCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    String title;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_callcenter;
    }

    @Override
    protected void initView() {
        // Reads the same cordova_title extra that CheatsFragment sets on every launch.
        title = getIntent().getStringExtra("cordova_title");
        tv_title.setText(title);
    }

    @OnClick(R.id.ll_callcenter)
    public void callCenter() {
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + getString(R.string.custom_service_mail);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when nothing handles the URI, which lands here, so the user can
            // paste the identifier by hand.
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(getString(R.string.custom_service_mail));
            ToastUtils.showToast(R.string.dontfind_qqdoc);
        }

    }


    @OnClick(R.id.ibtn_back)
    public void goBack() {
        this.finish();
    }
}
