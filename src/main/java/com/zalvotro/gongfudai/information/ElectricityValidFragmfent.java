package com.zalvotro.gongfudai.information;

import android.os.Bundle;
import android.text.InputType;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;

/**
 * Step 4: e-commerce account and password, recorded under the "ecommerce" key.
 */
public class ElectricityValidFragmfent extends EmailValidFragmfent {

    public static BaseFragment newInstance(String tip) {
        Bundle b = new Bundle();
        b.putString("tip", tip);
        ElectricityValidFragmfent fragment = new ElectricityValidFragmfent();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    void showForm() {
        etAccount.setHint(R.string.ecommerce_account_hint);
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
        etPassword.setHint(R.string.ecommerce_password_hint);
    }

    @Override
    String key() {
        return "ecommerce";
    }

    @Override
    String accountField() {
        return "account";
    }
}
