/*
 * Shows the result of a liveness check and submits it. newInstance copies the start time, the face
 * token and the bean's name, ID number and face image path into the arguments. onViewCreated
 * displays the face image, name and ID number from those arguments. submit posts all the copied
 * values, except the image path, with key "idcard". A successful post stores status 2 for "idcard"
 * and finishes the host activity with RESULT_OK.
 */
package com.zalvotro.gongfudai.information;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.utils.FileUtils;
import com.megvii.faceplus.IDCardBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Step 3 of the face ID flow: shows the liveness result (face photo, name, ID number); submit
 * reports the face token under the "idcard" key and the host finishes with RESULT_OK.
 */
public class LivenessDetectionResultFragment extends BaseFragment {

    /**
     * Only plain values go into the Bundle, not the bean, so they survive fragment recreation.
     * idCardBean must be non-null because it is dereferenced at once.
     */
    public static Fragment newInstance(long startTime, String faceToken, IDCardBean idCardBean) {
        Bundle args = new Bundle();
        args.putLong("startTime", startTime);
        args.putString("faceToken", faceToken);
        args.putString("name", idCardBean.getName());
        args.putString("idNumber", idCardBean.getIdNumber());
        args.putString("faceImagePath", idCardBean.getFaceImagePath());
        LivenessDetectionResultFragment fragment = new LivenessDetectionResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_liveness_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the display and submit read from the same arguments, so what is shown always
        // matches what is sent.
        Bundle args = getArguments();
        ((ImageView) view.findViewById(R.id.iv_face)).setImageBitmap(FileUtils.decodeSampledBitmap(args.getString("faceImagePath"), 5));
        ((TextView) view.findViewById(R.id.tv_result_name)).setText(getString(R.string.liveness_result_name, args.getString("name")));
        ((TextView) view.findViewById(R.id.tv_result_id_number)).setText(getString(R.string.liveness_result_id_number, args.getString("idNumber")));
        view.findViewById(R.id.btn_step_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        Bundle args = getArguments();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + App.userInfo.getUserId());
        params.put("key", "idcard");
        params.put("faceToken", args.getString("faceToken"));
        params.put("name", args.getString("name"));
        params.put("idNumber", args.getString("idNumber"));
        // startTime is sent as a decimal string. If the fragment was built without it, this sends
        // 0, the Bundle default for a missing long.
        params.put("startTime", "" + args.getLong("startTime"));
        executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/preconditions/submit"), getRespListener(), params));
    }

    @Override
    public void onSuccess(String result, String requestFlag) {
        super.onSuccess(result, requestFlag);
        // This stores the same status as IDCardFragmentNew, so either path satisfies the "idcard"
        // check in InfoSecurityFragment.btnQrsq.
        App.putStatus("idcard", 2, "");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
