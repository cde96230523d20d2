/*
 * Turns JavaScript calls into native Android feedback: a loading spinner, a success or fail alert,
 * a top popup that closes itself after three seconds, and a percentage progress dialog. execute
 * matches the action name, reads string arguments through getParamAtIndex and hands them to a
 * handler that posts its dialog work to the UI thread with runOnUiThread. The spinner, success and
 * fail handlers share the single loadingDlg field, so each one replaces whatever dialog is held
 * there. hide() dismisses that dialog and progressDlg, and it also runs from onDestroy.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 提供简单的交互弹框显示
 */
public class Progress extends CordovaPlugin {

    /**
     * Action names that JavaScript passes to execute; a name matching none of them makes execute
     * return false, which Cordova reports as an invalid action.
     */
    private static final String PLUGIN_SHOW_LOADING = "showLoading";    //显示加载中
    private static final String PLUGIN_HIDE = "hide";                   //隐藏框
    private static final String PLUGIN_SHOW_SUCCESS = "showSuccess";    //显示加载成功框
    private static final String PLUGIN_SHOW_FAIL = "showFail";    //显示加载失败框
    private static final String PLUGIN_SHOW_DROPDOWN = "showDropdown";  //显示顶部下拉框
    private static final String PLUGIN_SHOW_PROGRESS = "showProgress";  //显示进度框


    /**
     * Holds the current loading, success or fail dialog, used on the UI thread only. Each new one
     * replaces it, and hide() sets it back to null.
     */
    SweetAlertDialog loadingDlg;
    /**
     * Created on the first showProgress call and reused by later ones; hide() dismisses it but
     * keeps the reference, so the same dialog can be shown again.
     */
    ProgressDialog progressDlg;

    /**
     * 从参数数组取出指定索引的参数值
     */
    private String getParamAtIndex(JSONArray args, int index) {
        // Gives null both for an index past the end and when getString throws, so handlers see a
        // missing argument as null; for example args ["ok"] with index 1 gives null.
        String param = null;
        if (index < args.length()) {
            try {
                param = args.getString(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return param;
    }

    @Override
    public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Stays true for every recognised name, so Cordova does not report any of them as an
        // invalid action.
        boolean result = true;
        if (PLUGIN_SHOW_LOADING.equals(action)) {
            showLoading(getParamAtIndex(args, 0), callbackContext);
        } else if (PLUGIN_HIDE.equals(action)) {
            hide(callbackContext);
        } else if (PLUGIN_SHOW_SUCCESS.equals(action)) {
            showSuccess(getParamAtIndex(args, 0), callbackContext);
        } else if (PLUGIN_SHOW_FAIL.equals(action)) {
            showFail(getParamAtIndex(args, 0), callbackContext);
        } else if (PLUGIN_SHOW_DROPDOWN.equals(action)) {
            showDropdown(getParamAtIndex(args, 0), getParamAtIndex(args, 1), callbackContext);
        } else if (PLUGIN_SHOW_PROGRESS.equals(action)) {

        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still open so none stays attached to a window that is going away.
        hide();
    }

    public void showLoading(final String message) {
        // Closes the current dialog before the new spinner is made; both steps go through
        // runOnUiThread, so the dismiss runs before the new dialog replaces loadingDlg.
        hide();
        try {
            // Nothing is posted while the activity is finishing, since a dialog cannot be attached
            // to a window that is being torn down.
            if (cordova.getActivity().isFinishing() == false) {
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        //加载样式
                        loadingDlg = new SweetAlertDialog(cordova.getActivity(), SweetAlertDialog.PROGRESS_TYPE);
                        loadingDlg.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                        // Back and outside touches cannot close the spinner; only hide() or a
                        // later show call closes it.
                        loadingDlg.setCancelable(false);
                        String msg = message;
                        if (StringUtils.isEmpty(msg)) {
                            msg = "加载中";
                        }
                        loadingDlg.setTitleText(msg);
                        loadingDlg.show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        // On the UI thread, after any dialog that an earlier call posted there.
        cordova.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (loadingDlg != null) {
                        loadingDlg.dismiss();
                        // Cleared so later calls don't close this dialog a second time.
                        loadingDlg = null;
                    }
                    if (progressDlg != null) {
                        progressDlg.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showLoading(String message, CallbackContext callbackContext) {
        showLoading(message);
        // Success is sent right after the work is posted, so the page may continue before the
        // spinner is visible.
        callbackContext.success();
    }

    private void showSuccess(String message, CallbackContext callbackContext) {
        String msg = message;
        // A null or empty message falls back to the default success title.
        if (null == msg || msg.length() == 0) {
            msg = "处理成功";
        }
        final String title = msg;
        // On the UI thread, as showLoading: the previous dialog is closed, and the new one is
        // stored so hide() can close it later.
        cordova.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The held dialog is closed in the same UI step that stores the new one, so a
                // spinner left by showLoading disappears as the success alert appears.
                if (loadingDlg != null) {
                    loadingDlg.dismiss();
                }
                //成功样式
                loadingDlg = new SweetAlertDialog(cordova.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                loadingDlg.setTitleText(title).showContentText(false).showCancelButton(false).show();
            }
        });
        // Like showLoading, this reports success before the alert has been drawn.
        callbackContext.success();
    }

    private void showFail(String message, CallbackContext callbackContext) {
        String msg = message;
        if (null == msg || msg.length() == 0) {
            msg = "处理失败";
        }
        final String title = msg;
        cordova.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (loadingDlg != null) {
                    loadingDlg.dismiss();
                }
                //失败样式
                loadingDlg = new SweetAlertDialog(cordova.getActivity(), SweetAlertDialog.ERROR_TYPE);
                // Same layout as the success alert: title only, with no content text and no cancel
                // button.
                loadingDlg.setTitleText(title).showContentText(false).showCancelButton(false).show();
            }
        });
        callbackContext.success();
    }

    private void showDropdown(final String message, String title, final CallbackContext callbackContext) {
        // Only a missing title gets the default; an empty string is kept and hides the title row
        // below. For example, ["Saved"] shows the default title, and ["Saved", ""] shows the
        // message alone.
        final String shownTitle = title == null ? "提示" : title;
        // On the UI thread: the popup and its timer need its looper.
        cordova.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                try {

                    Activity activity = cordova.getActivity();
                    //获取LayoutInflater实例
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    //使用inflater实例化 dialog_notice布局文件，生成View实例
                    View contentView = inflater.inflate(R.layout.dialog_notice, null, false);
                    // The popup spans the full display width, and its height wraps the inflated
                    // layout.
                    int width = activity.getWindowManager().getDefaultDisplay().getWidth();
                    final PopupWindow pop = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    //设置弹出/消失 动画
                    pop.setAnimationStyle(R.style.PopupAnimation);
                    pop.setOutsideTouchable(false);
                    // Not focusable, so the page underneath keeps key input while the popup is up.
                    pop.setFocusable(false);

                    TextView tv_toast_title = (TextView) (contentView.findViewById(R.id.tv_toast_title));
                    if (StringUtils.isNotBlank(shownTitle)) {
                        ViewUtils.setViewGone(tv_toast_title, false);
                        tv_toast_title.setText(shownTitle);
                    } else {
                        ViewUtils.setViewGone(tv_toast_title, true);
                    }

                    ((TextView) (contentView.findViewById(R.id.tv_toast_msg))).setText(message);
                    // Anchored to the window's decor view, which is there whether or not a view has
                    // focus.
                    pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                    pop.update();
                    // Success is sent only once the popup is on screen; any exception before this
                    // point goes to the catch block and is reported as an error.
                    callbackContext.success();
                    //三秒自动消失
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pop.dismiss();
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    }, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                    callbackContext.error(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * value is a fraction of the whole: 0.429 becomes (int) 42.9 = 42 out of a maximum of 100.
     */
    public void showProgress(float value, String message, String title, CallbackContext callbackContext) {

        Activity activity = cordova.getActivity();

        if (progressDlg == null) {
            progressDlg = DialogHelper.createProgressDialog(activity, activity.getString(R.string.uploading_h5), null, false);
        }

        progressDlg.setProgress((int) (value * 100));

        progressDlg.setMax(100);

        try {
            // isShowing is read on the calling thread, while show() itself is posted to the UI
            // thread.
            if (!progressDlg.isShowing()) {
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        progressDlg.show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hide(CallbackContext callbackContext) {
        hide();
        // Success can reach the page before the posted dismiss has run.
        callbackContext.success();
    }
}
