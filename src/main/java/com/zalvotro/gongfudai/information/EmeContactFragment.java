/*
 * Collects two emergency contacts and posts them to the preconditions submit endpoint twice, one
 * request after the other. submit sends the four trimmed fields under a given key and records that
 * key in submittingKey. onSuccess reads submittingKey to decide what comes next. After "ice"
 * succeeds it chains a second post with "contacts". After that one succeeds it asks the hosting
 * InfoSupplementaryNewActivity to refresh. Each successful post stores status 2 for its key
 * through App.putStatus.
 */
package com.zalvotro.gongfudai.information;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Step 1: two emergency contacts (name + phone). The hub shows this step under "ice" and gates the
 * later steps on both "ice" and "contacts", so a submit records "ice" and then "contacts".
 */
public class EmeContactFragment extends BaseFragment {

    // Hidden by the hub once an "ice" status exists.
    View btnContactAdd;
    View btnContactAdd2;
    EditText etName;
    EditText etPhone;
    EditText etName2;
    EditText etPhone2;
    /**
     * Holds the key of the request submit last sent, for onSuccess to read. Because there is one
     * field, overlapping submits would leave only the newest key, and both responses would be
     * handled as that key.
     */
    String submittingKey;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_eme_contact;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName = (EditText) view.findViewById(R.id.et_contact_name);
        etPhone = (EditText) view.findViewById(R.id.et_contact_phone);
        etName2 = (EditText) view.findViewById(R.id.et_contact_name2);
        etPhone2 = (EditText) view.findViewById(R.id.et_contact_phone2);
        btnContactAdd = view.findViewById(R.id.btn_contact_add);
        btnContactAdd2 = view.findViewById(R.id.btn_contact_add2);
        // The add buttons only move focus to the matching name field; they create no extra rows.
        btnContactAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.requestFocus();
            }
        });
        btnContactAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName2.requestFocus();
            }
        });
        view.findViewById(R.id.btn_step_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields must be non-blank before anything is sent. One empty field stops
                // the submit with a toast and leaves submittingKey untouched.
                if (StringUtils.isBlank(etName.getText().toString()) || StringUtils.isBlank(etPhone.getText().toString())
                        || StringUtils.isBlank(etName2.getText().toString()) || StringUtils.isBlank(etPhone2.getText().toString())) {
                    ToastUtils.showToast(R.string.step_input_incomplete);
                    return;
                }
                submit("ice");
            }
        });
    }

    /**
     * The same four trimmed values go out under whichever key is passed, so the chained "contacts"
     * post repeats the data of the "ice" post.
     */
    void submit(String key) {
        submittingKey = key;
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.userInfo.getUserId());
        params.put("key", key);
        params.put("name", etName.getText().toString().trim());
        params.put("phone", etPhone.getText().toString().trim());
        params.put("name2", etName2.getText().toString().trim());
        params.put("phone2", etPhone2.getText().toString().trim());
        executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/submit"), getRespListener(), params));
    }

    @Override
    public void onSuccess(String result, String requestFlag) {
        super.onSuccess(result, requestFlag);
        // Example: a tap posts "ice", and its success stores ice = 2 and posts "contacts". That
        // success stores contacts = 2 and takes the refresh branch. If the second post fails, ice
        // stays at 2 while contacts is never recorded.
        App.putStatus(submittingKey, 2, "");
        if ("ice".equals(submittingKey)) {
            submit("contacts");
        } else {
            ((InfoSupplementaryNewActivity) getActivity()).refresh();
        }
    }
}
