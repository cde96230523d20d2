package com.zalvotro.gongfudai.information;

import android.os.Bundle;
import android.text.InputType;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;

/**
 * Step 3: the phone number (the user's by default) and its service password, recorded under
 * the "operator" key.
 */
public class OperatorValidFragmfent extends EmailValidFragmfent {

    public static BaseFragment newInstance(String tip) {
        Bundle b = new Bundle();
        b.putString("tip", tip);
        OperatorValidFragmfent fragment = new OperatorValidFragmfent();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    void showForm() {
        etAccount.setHint(R.string.operator_phone_hint);
        etAccount.setInputType(InputType.TYPE_CLASS_PHONE);
        etPassword.setHint(R.string.operator_password_hint);
        etAccount.setText(App.userInfo.getUserName());
    }

    @Override
    String key() {
        return "operator";
    }

    @Override
    String accountField() {
        return "phone";
    }
}
