/*
 * Final screen of the supplementary flow. It shows a subtitle and body text parsed from a JSON
 * config passed in the arguments, and applies for credit on confirm. btnQrsq requires all five
 * step statuses to be 2. It then records and uploads step "10" and the black box, and shows a
 * confirm dialog whose positive button posts the apply request. onSuccess shows a toast and
 * finishes the activity with RESULT_OK. onError always dismisses progress and shows a retry alert
 * for every code except "203".
 */
package com.zalvotro.gongfudai.information;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.utils.ColorUtil;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息安全描述
 *
 */
public class InfoSecurityFragment extends BaseFragment {

    @BindView(R.id.tv_info_subtitle)
    TextView tv_info_subtitle;
    @BindView(R.id.tv_info_content)
    TextView tv_info_content;


    /**
     * Holds the raw JSON string that initView copies from the arguments. loadContent and
     * loadSubtitle each parse it separately.
     */
    String config;

    public static InfoSecurityFragment newInstance(String config) {
        Bundle b = new Bundle();
        // initView reads the config back under this same key, so the fragment must be created
        // through newInstance.
        b.putString("supp_config", config);
        InfoSecurityFragment fragment = new InfoSecurityFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @OnClick(R.id.btn_qrsq)
    public void btnQrsq() {
        // All five statuses are read first, but the checks run in flow order, so the toast names
        // the earliest unfinished step. Example: with idcard 2 and ice 1, only the ice error
        // shows, even if later steps are also unfinished.
        int idcardStatus = App.getStatus("idcard");
        int iceStatus = App.getStatus("ice");
        int emailStatus = App.getStatus("email");
        int operatorStatus = App.getStatus("operator");
        int ecommerceStatus = App.getStatus("ecommerce");
        // A step counts as done only at exactly 2, the value the step fragments store on success.
        // Any other status blocks the application.
        if (idcardStatus != 2) {
            ToastUtils.showToast(R.string.error_idcard);
            return;
        }
        if (iceStatus != 2) {
            ToastUtils.showToast(R.string.error_ice);
            return;
        }
        if (emailStatus != 2) {
            ToastUtils.showToast(R.string.error_email);
            return;
        }
        if (operatorStatus != 2) {
            ToastUtils.showToast(R.string.error_operator);
            return;
        }
        if (ecommerceStatus != 2) {
            ToastUtils.showToast(R.string.error_ecommerce);
            return;
        }
        ((App) (App.getContext())).recordStep("10");
        ((App) (App.getContext())).uploadRecordPoints();
        ((App) (App.getContext())).saveBlackBox("10");
        ((App) (App.getContext())).uploadBlackBox();
        // The step record and black box are uploaded before this dialog, so they happen even if
        // the user cancels. The null listener means cancel only closes the dialog.
        DialogHelper.createConfirmDialog(getActivity(), getString(R.string.confirm_apply), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the user id is sent; each step's data was already posted by its own
                // fragment through the preconditions endpoint.
                Map<String, String> params = new HashMap<>();
                params.put("userId", "" + App.userInfo.getUserId());
                executeRequest(new CustomStringRequest(Request.Method.POST, String.format("https://www.lender.example/app%1$s", "/loan/credit/apply"), getRespListener(), params));
            }
        }, null).show();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragmnet_info_secrity_description;
    }


    @Override
    public void onError(String errMsg, String code) {
        dismiss();
        // Error code "203" gets no alert, but the progress dialog is always dismissed.
        if (!"203".equals(code)) {
            DialogHelper.createAlertDialog(getActivity(), errMsg, getString(R.string.error_loan_apply), getString(R.string.btn_try_again), null).show();
        }
    }

    @Override
    public void onSuccess(String data, String msg) {
        // setResult runs before finish, so the caller receives RESULT_OK.
        super.onSuccess(data, msg);
        ToastUtils.showToast(R.string.loan_apply_success);
        // RESULT_OK tells the calling screen the application went through.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected void initView() {
        // Content is loaded before the subtitle. The two parses are independent, so a broken
        // "content" object still leaves the subtitle to load.
        config = getArguments().getString("supp_config");
        loadContent();
        loadSubtitle();
    }

    /**
     * If "subtitle" is missing, optJSONObject returns null. The resulting exception is caught, and
     * the view keeps its layout text. The gray is passed as the fallback color.
     */
    private void loadSubtitle() {
        try {
            // A config that is not valid JSON throws JSONException here, and both text views keep
            // their layout text.
            JSONObject subjson = new JSONObject(config);
            subjson = subjson.optJSONObject("subtitle");
            tv_info_subtitle.setText(subjson.optString("text", ""));
            // An absent "color" key still reaches ColorUtil.getColor, together with the gray
            // fallback.
            tv_info_subtitle.setTextColor(ColorUtil.getColor(subjson.optString("color"), getResources().getColor(R.color.style_gray_9b9b9b)));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as loadSubtitle, using the "content" object.
     */
    private void loadContent() {
        try {
            JSONObject subjson = new JSONObject(config);
            // Example: {"content":{"text":"Info"}} sets the content text to Info here, while
            // loadSubtitle finds no "subtitle" object and leaves its view unchanged.
            subjson = subjson.optJSONObject("content");
            tv_info_content.setText(subjson.optString("text", ""));
            tv_info_content.setTextColor(ColorUtil.getColor(subjson.optString("color"), getResources().getColor(R.color.style_gray_9b9b9b)));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
