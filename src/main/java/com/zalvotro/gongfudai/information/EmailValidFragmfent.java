package com.zalvotro.gongfudai.information;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Step 2: email address and password, recorded under the "email" key.
 * The tip is the step's section of supp_config; its "content" text is shown above the form.
 * The operator and e-commerce steps are the same form under their own key, field and hints.
 */
public class EmailValidFragmfent extends BaseFragment {

    EditText etAccount;
    EditText etPassword;

    public static BaseFragment newInstance(String tip) {
        Bundle b = new Bundle();
        b.putString("tip", tip);
        EmailValidFragmfent fragment = new EmailValidFragmfent();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_account_valid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            JSONObject content = new JSONObject(getArguments().getString("tip")).optJSONObject("content");
            ((TextView) view.findViewById(R.id.tv_step_tip)).setText(content.optString("text", ""));
        } catch (Exception e) {
            // No tip or no "content": the tip line stays empty.
        }
        etAccount = (EditText) view.findViewById(R.id.et_account);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        showForm();
        view.findViewById(R.id.btn_step_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The form's hints and input type. */
    void showForm() {
        etAccount.setHint(R.string.email_account_hint);
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPassword.setHint(R.string.email_password_hint);
    }

    /** The status key of the step and the name the account is sent under. */
    String key() {
        return "email";
    }

    String accountField() {
        return "email";
    }

    void submit() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (StringUtils.isBlank(account) || StringUtils.isBlank(password)) {
            ToastUtils.showToast(R.string.step_input_incomplete);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.userInfo.getUserId());
        params.put("key", key());
        params.put(accountField(), account);
        params.put("password", password);
        executeRequest(new CustomStringRequest(1, String.format("https://www.lender.example/app%1$s", "/preconditions/submit"), getRespListener(), params));
    }

    @Override
    public void onSuccess(String result, String requestFlag) {
        super.onSuccess(result, requestFlag);
        App.putStatus(key(), 2, "");
        ((InfoSupplementaryNewActivity) getActivity()).refresh();
    }
}
