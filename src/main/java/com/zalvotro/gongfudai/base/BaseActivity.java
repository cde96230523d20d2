package com.zalvotro.gongfudai.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.net.RespListener;
import com.zalvotro.gongfudai.net.VolleyUtil;

/**
 * Base screen of the earlier version: sets the layout, binds the views, then initView and
 * doOtherThings; sends Volley requests behind a loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements RespListener.OnRespSuccess, RespListener.OnRespError {
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutRes();

    protected abstract void initView();

    /** Runs after initView, e.g. to load data. */
    protected void doOtherThings() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initView();
        doOtherThings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.currentActivity = this;
    }

    protected void executeRequest(Request request) {
        executeRequest(request, null, true, true);
    }

    /**
     * With showLoading a dialog shows msg (the shared loading text when null) until dismiss();
     * cancelable adds a cancel button that drops the request.
     */
    protected void executeRequest(final Request request, String msg, boolean showLoading, boolean cancelable) {
        if (showLoading) {
            dismiss();
            loadingDialog = DialogHelper.createProgressDialog(this, msg != null ? msg : getString(R.string.alert_loading),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.cancel();
                            dismiss();
                        }
                    }, cancelable);
            loadingDialog.show();
        }
        VolleyUtil.addToRequestQueue(request);
    }

    /** A listener that answers to onSuccess and onError of this screen. */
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

    /** Closes the loading dialog, if one is showing. */
    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
