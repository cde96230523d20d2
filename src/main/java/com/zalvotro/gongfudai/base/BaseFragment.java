package com.zalvotro.gongfudai.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.zalvotro.gongfudai.net.RespListener;
import com.zalvotro.gongfudai.net.VolleyUtil;

/**
 * Base of the earlier version's fragments (framework fragments): inflates and binds the layout,
 * then initView; sends Volley requests as BaseActivity does.
 */
public abstract class BaseFragment extends Fragment
        implements RespListener.OnRespSuccess, RespListener.OnRespError {
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutRes();

    /** Runs once the views are bound. */
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void executeRequest(Request request) {
        executeRequest(request, true);
    }

    /** With showLoading the loading dialog stays until dismiss(); its cancel button drops the request. */
    protected void executeRequest(final Request request, boolean showLoading) {
        if (showLoading) {
            dismiss();
            loadingDialog = DialogHelper.createLoadingDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    request.cancel();
                    dismiss();
                }
            });
            loadingDialog.show();
        }
        VolleyUtil.addToRequestQueue(request);
    }

    /** A listener that answers to onSuccess and onError of this fragment. */
    protected RespListener getRespListener() {
        RespListener listener = new RespListener();
        listener.successListener = this;
        listener.errorListener = this;
        return listener;
    }

    @Override
    public void onSuccess(String data, String tag) {
        dismiss();
    }

    @Override
    public void onError(String msg, String type) {
        dismiss();
        ToastUtils.showToast(msg);
    }

    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
