/*
 * Shows the entry screen with register and login buttons, inflated from activity_login_register
 * via getLayoutId. Clicks reach toRegister and toLogin through the generated view binder, which
 * wires R.id.register and R.id.login to them.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.content.Intent;

import butterknife.OnClick;

import com.galsanex.gongfudaiv2.AppComponent;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;

public class LoginRegisterActivity extends BaseActivity {

    /**
     * Left empty, so nothing from the app component is injected into this screen.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Opens the register screen, then passes this activity to App.registerActivity; toLogin below
     * follows the same two steps.
     */
    @OnClick(R.id.register)
    public void toRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
        App.registerActivity(this);
    }

    @OnClick(R.id.login)
    public void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        App.registerActivity(this);
    }
}
