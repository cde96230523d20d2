/*
 * Shows native loading, success, fail and drop-down notices for the web page. execute routes each
 * action to a handler that reads its title or content with getParamAtIndex, shows the dialog and
 * replies success. Loading, success and fail dialogs all share loadingDlg, so each new one first
 * dismisses the previous one, and hide removes whichever is current. progressDlg is created once
 * by showProgress and is only dismissed by hide. The drop-down is a PopupWindow at the top of the
 * screen that DismissPopupTask closes after three seconds.
 */
package com.galsanex.cordova.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvotro.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class Progress extends CordovaPlugin {

	/**
	 * Created on the first showProgress call and reused afterwards. hide dismisses it but keeps
	 * the reference.
	 */
	private ProgressDialog progressDlg;

	/**
	 * Holds the one loading, success or fail dialog currently shown.
	 */
	private SweetAlertDialog loadingDlg;

	// 显示加载
	private static final String PLUGIN_SHOW_LOADING = "showLoading";

	// 显示进程
	private static final String PLUGIN_SHOW_PROGRESS = "showProgress";

	// 显示成功
	private static final String PLUGIN_SHOW_SUCCESS = "showSuccess";

	// 显示失败
	private static final String PLUGIN_SHOW_FAIL = "showFail";

	// 隐藏进度条
	private static final String PLUGIN_HIDE = "hide";

	// 显示提示
	private static final String PLUGIN_SHOW_DROPDOWN = "showDropdown";

	/**
	 * 获取param
	 */
	private String getParamAtIndex(JSONArray args, int index) {
		String param = null;
		// Returns null when the index is past the end of the array or getString throws. The
		// handlers then substitute a default title.
		if (index < args.length()) {
			try {
				param = args.getString(index);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

	/**
	 * 执行
	 */
	@Override
	public boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) {

		boolean handle = true;

		if (PLUGIN_SHOW_LOADING.equals(action)) {
			String title = getParamAtIndex(args, 0);
			showLoading(title, callbackContext);
		} else if (PLUGIN_HIDE.equals(action)) {
			hide(callbackContext);
		} else if (PLUGIN_SHOW_SUCCESS.equals(action)) {
			String title = getParamAtIndex(args, 0);
			showSuccess(title, callbackContext);
		} else if (PLUGIN_SHOW_FAIL.equals(action)) {
			String title = getParamAtIndex(args, 0);
			showFail(title, callbackContext);
		} else if (PLUGIN_SHOW_DROPDOWN.equals(action)) {
			String content = getParamAtIndex(args, 0);
			String title = getParamAtIndex(args, 1);
			showDropdown(content, title, callbackContext);
		} else if (PLUGIN_SHOW_PROGRESS.equals(action)) {
			// The showProgress method is not reached from here. This action, like unknown ones,
			// returns false, which Cordova reports as an invalid action.
			handle = false;
		} else {
			handle = false;
		}

		return handle;
	}

	/**
	 * 显示加载框
	 */
	public void showLoading(String title) {
		if (title == null || title.length() == 0) {
			title = "加载中";
		}

		// Dismissing first keeps only one dialog on screen, since the field is about to be
		// overwritten.
		if (this.loadingDlg != null) {
			this.loadingDlg.dismiss();
		}

		this.loadingDlg = new SweetAlertDialog(cordova.getActivity(),
				SweetAlertDialog.PROGRESS_TYPE);
		loadingDlg.getProgressHelper().setBarColor(
				Color.parseColor("#A5DC86"));
		loadingDlg.setCancelable(false);

		loadingDlg.setTitleText(title);

		// Showing on a finishing activity is skipped, but the dialog still sits in loadingDlg for
		// hide.
		if (!cordova.getActivity().isFinishing()) {
			loadingDlg.show();
		}
	}

	/**
	 * 隐藏
	 */
	public void hide() {
		if (this.loadingDlg != null) {
			this.loadingDlg.dismiss();
			// Setting the field to null stops a second hide from dismissing the same dialog again.
			this.loadingDlg = null;
		}

		if (this.progressDlg != null) {
			this.progressDlg.dismiss();
		}
	}

	/**
	 * 显示加载
	 */
	private void showLoading(String title, CallbackContext callbackContext) {
		showLoading(title);
		callbackContext.success();
	}

	/**
	 * 显示成功
	 */
	private void showSuccess(String title, CallbackContext callbackContext) {
		if (title == null || title.length() == 0) {
			title = "处理成功";
		}

		if (this.loadingDlg != null) {
			this.loadingDlg.dismiss();
		}

		this.loadingDlg = new SweetAlertDialog(cordova.getActivity(),
				SweetAlertDialog.SUCCESS_TYPE);
		loadingDlg.setTitleText(title).showContentText(false)
				.showCancelButton(false).show();

		callbackContext.success();
	}

	/**
	 * 显示失败
	 */
	private void showFail(String title, CallbackContext callbackContext) {
		if (title == null || title.length() == 0) {
			title = "处理失败";
		}

		if (this.loadingDlg != null) {
			this.loadingDlg.dismiss();
		}

		this.loadingDlg = new SweetAlertDialog(cordova.getActivity(),
				SweetAlertDialog.ERROR_TYPE);
		loadingDlg.setTitleText(title).showContentText(false)
				.showCancelButton(false).show();

		// The fail dialog still reports success to JavaScript.
		callbackContext.success();
	}

	/**
	 * 在顶部弹出提示, 3秒后自动关闭
	 */
	private void showDropdown(String content, String title,
			CallbackContext callbackContext) {
		try {
			// Only null gets the default title. An empty or blank title hides txName instead.
			if (title == null) {
				title = "提示";
			}

			Activity activity = cordova.getActivity();
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.pop_window, null, false);
			Display display = activity.getWindowManager().getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

			// The popup spans the full screen width with a height that wraps its content. It is
			// created focusable, and setFocusable(false) below turns that off.
			PopupWindow pw = new PopupWindow(view, screenWidth, screenHeight,
					true);
			pw.setAnimationStyle(R.style.PopAnim);
			pw.setOutsideTouchable(false);
			pw.setFocusable(false);
			TextView txName = (TextView) view.findViewById(R.id.txName);
			if (StringUtils.hasNonBlankText(title)) {
				ViewUtils.setViewInvisible(txName, false);
				txName.setText(title);
			} else {
				ViewUtils.setViewInvisible(txName, true);
			}

			TextView txContent = (TextView) view.findViewById(R.id.txContent);
			txContent.setText(content);
			pw.showAtLocation(activity.getWindow().getDecorView(),
					Gravity.TOP, 0, 0);
			pw.update();

			// After 3000 ms the task dismisses this popup. The callback has already been answered
			// by then.
			new Handler().postDelayed(new DismissPopupTask(this, pw), 3000);
			callbackContext.success();
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null" rather than failing.
			callbackContext.error(String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 显示进度条, progress取值0~1
	 */
	public void showProgress(float progress, String title, String msg,
			CallbackContext callback) {
		Activity activity = cordova.getActivity();
		if (this.progressDlg == null) {
			this.progressDlg = DialogHelper.createProgressDialog(activity,
					activity.getString(R.string.mantou), null, false);
		}

		// progress is a fraction, e.g. 0.456 becomes 45 out of a maximum of 100. The cast
		// truncates, and the value is not range-checked.
		this.progressDlg.setProgress((int) (progress * 100));
		this.progressDlg.setMax(100);

		if (!this.progressDlg.isShowing()) {
			this.progressDlg.show();
		}
	}

	private void hide(CallbackContext callbackContext) {
		hide();
		callbackContext.success();
	}
}
