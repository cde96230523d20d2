/*
 * Runs a three-step identity check inside one fragment container. initView sets the title, records
 * startTime and shows the ID card fragment. doOtherThings requests the user's name and ID number
 * and stores them. goToStep swaps the container's fragment and updates the step labels and views.
 * It passes name and idNumber to step 1 and faceToken and idCardBean to step 2, so each field must
 * be set before the step that reads it.
 */
package com.zalvotro.gongfudai.information;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragmentActivity;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.net.RespListener;
import com.zalvotro.gongfudai.utils.DsApi;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;
import com.megvii.faceplus.IDCardBean;
import com.megvii.faceplus.LivenessDetectionFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class IDConfirmationFaceIDActivity extends BaseFragmentActivity {

    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.rbtn_stp1)
    TextView rbtn_stp1;
    @BindView(R.id.rbtn_stp2)
    TextView rbtn_stp2;
    @BindView(R.id.rbtn_stp3)
    TextView rbtn_stp3;

    @BindView(R.id.view_idconfirmation_step1)
    View view_idconfirmation_step1;
    @BindView(R.id.view_idconfirmation_step2)
    View view_idconfirmation_step2;
    @BindView(R.id.view_idconfirmation_step3)
    View view_idconfirmation_step3;

    /**
     * Only goToStep(2) reads these, and no code in this class assigns them, so they stay null
     * unless set from outside.
     */
    public String faceToken;
    public IDCardBean idCardBean;

    private long startTime;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_id_confirmation_face_id;
    }

    @Override
    protected void initView() {
        tvtitle.setText(R.string.title_id_cofirmation);
        // This one startTime goes to every step fragment, so all steps measure from the moment the
        // screen was first built.
        startTime = System.currentTimeMillis();
        getFragmentManager().beginTransaction().replace(R.id.fl_container, IDCardConfirmFragment.newInstance(startTime)).commit();

    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @Override
    protected void doOtherThings() {
        super.doOtherThings();
        RespListener listener = new RespListener();
        listener.errorListener = this;
        listener.successListener = new RespListener.OnRespSuccess() {
            @Override
            public void onSuccess(String data, String msg) {
                // dismiss runs before parsing, so it happens whether or not the JSON is valid.
                dismiss();
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optString gives an empty string for a missing key, so only malformed
                        // JSON reaches the catch. A null data leaves both fields unchanged.
                        name = jsonObject.optString("name");
                        idNumber = jsonObject.optString("idNumber");
                    } catch (JSONException e) {
                        // If the data can't be parsed, the screen shows a tip and closes.
                        ToastUtils.showToast(R.string.gather_tips);
                        finish();
                    }
                }
            }
        };
        // The response arrives asynchronously. Until onSuccess runs, name and idNumber are null,
        // and a goToStep(1) made before then passes those nulls on.
        executeRequest(new CustomStringRequest(Request.Method.GET, DsApi.appendUserParams(String.format("https://www.lender.example/app%1$s", "/certification/get_ic")), listener), "加载中", true, false);
        System.gc();
    }

    String name;
    String idNumber;

    /**
     * step is zero-based from 0 to 2, and any other value changes nothing. Each branch enables
     * only the current label. It passes false to setViewInvisible for the current step's view and
     * true for the other two, then replaces the container's fragment.
     */
    public void goToStep(int step) {
        if (step == 0) {
            rbtn_stp1.setEnabled(true);
            ViewUtils.setViewInvisible(view_idconfirmation_step1, false);
            ViewUtils.setViewInvisible(view_idconfirmation_step2, true);
            ViewUtils.setViewInvisible(view_idconfirmation_step3, true);
            rbtn_stp2.setEnabled(false);
            rbtn_stp3.setEnabled(false);
            getFragmentManager().beginTransaction().replace(R.id.fl_container, IDCardConfirmFragment.newInstance(startTime)).commit();

        } else if (step == 1) {
            rbtn_stp2.setEnabled(true);
            ViewUtils.setViewInvisible(view_idconfirmation_step2, false);
            ViewUtils.setViewInvisible(view_idconfirmation_step1, true);
            ViewUtils.setViewInvisible(view_idconfirmation_step3, true);
            rbtn_stp1.setEnabled(false);
            rbtn_stp3.setEnabled(false);
            getFragmentManager().beginTransaction().replace(R.id.fl_container, LivenessDetectionFragment.a(startTime, name, idNumber)).commit();

        } else if (step == 2) {
            rbtn_stp3.setEnabled(true);
            ViewUtils.setViewInvisible(view_idconfirmation_step3, false);
            ViewUtils.setViewInvisible(view_idconfirmation_step1, true);
            ViewUtils.setViewInvisible(view_idconfirmation_step2, true);
            rbtn_stp2.setEnabled(false);
            rbtn_stp1.setEnabled(false);
            getFragmentManager().beginTransaction().replace(R.id.fl_container, LivenessDetectionResultFragment.newInstance(startTime, faceToken, idCardBean)).commit();

        }
    }
}
