/*
 * Reads a name and an ID number and trims both. If either is blank it stops with a toast.
 * Otherwise it posts both, with the current user's id and key "idcard", to the preconditions
 * submit endpoint. On success it stores status 2 for "idcard" and calls refresh on the host. The
 * cast in onSuccess assumes the fragment is attached to an InfoSupplementaryNewActivity.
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
 * Step 0 of the supplementary information: name and ID number, recorded under the "idcard" key.
 */
public class IDCardFragmentNew extends BaseFragment {

    EditText etName;
    EditText etIdNumber;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_idcard_new;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName = (EditText) view.findViewById(R.id.et_idcard_name);
        etIdNumber = (EditText) view.findViewById(R.id.et_idcard_number);
        view.findViewById(R.id.btn_step_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        // Trimming happens before the blank check, so a field of only spaces is rejected, and the
        // values checked are exactly the values sent.
        String name = etName.getText().toString().trim();
        String idNumber = etIdNumber.getText().toString().trim();
        if (StringUtils.isBlank(name) || StringUtils.isBlank(idNumber)) {
            ToastUtils.showToast(R.string.step_input_incomplete);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.userInfo.getUserId());
        params.put("key", "idcard");
        params.put("name", name);
        params.put("idNumber", idNumber);
        executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/submit"), getRespListener(), params));
    }

    @Override
    public void onSuccess(String result, String requestFlag) {
        super.onSuccess(result, requestFlag);
        // InfoSecurityFragment.btnQrsq requires status 2 under "idcard" before it allows the loan
        // application.
        App.putStatus("idcard", 2, "");
        ((InfoSupplementaryNewActivity) getActivity()).refresh();
    }
}
