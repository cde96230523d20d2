/*
 * Shows short and long toasts through the application context, and a full-width popup message
 * anchored to the top of an activity's window. The popup inflates R.layout.modal_dialog and fills
 * its title and content views. It schedules its own dismissal three seconds later and returns the
 * window, so a caller can also close it sooner.
 */
package com.galsanex.gongfudaiv2.utils;

import com.galsanex.gongfudaiv2.utils.ViewUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;

/**
 * Toast封装类
 */
public class ToastUtils {

    public static void showToast(final int resId) {
        Toast.makeText(App.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(final String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(final String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_LONG).show();
    }
    public static PopupWindow showPopupMessage(final Activity activity, View parent, String message) {
        // The title comes from R.string.dialog_cancel_tip_default.
        return showPopupWindow(activity, parent, activity.getString(R.string.dialog_cancel_tip_default),message);
    }

    /**
     * Must run on a thread with a Looper, normally the main thread, because the Handler below
     * binds to it. Any failure while inflating or showing returns null instead of a window, so
     * callers must check for null.
     */
    public static PopupWindow showPopupWindow(final Activity activity, View parent, String header,
                                              String message) {
        PopupWindow pwMyPopWindow = null;
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.modal_dialog, null, false);
            int windowWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
            // Width matches the display and height wraps the content. The last argument makes the
            // popup focusable, but the later setFocusable(false) overrides it.
            pwMyPopWindow = new PopupWindow(contentView, windowWidth, ActionBar.LayoutParams.WRAP_CONTENT, true);
            pwMyPopWindow.setAnimationStyle(R.style.ToastAnimaion);
            pwMyPopWindow.setOutsideTouchable(false);
            pwMyPopWindow.setFocusable(false);

            TextView tvHeader = (TextView) contentView.findViewById(R.id.tv_inner_title);
            if (StringUtils.hasNonBlankText(header)) {
                // The title is hidden with INVISIBLE rather than GONE, so a blank title still
                // keeps its space in the layout.
                ViewUtils.setViewInvisible(tvHeader, false);
                tvHeader.setText(header);
            } else {
                ViewUtils.setViewInvisible(tvHeader, true);
            }

            TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_content);
            tvMessage.setText(message);


            pwMyPopWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
            pwMyPopWindow.update();

            final PopupWindow dismissTarget = pwMyPopWindow;
            // The dismissal runs after 3000 ms even if the caller already closed the popup;
            // exceptions from a closed or detached window are swallowed.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        if(dismissTarget!=null){
                            dismissTarget.dismiss();
                        }
                    } catch (Exception e) {

                    }
                }
            }, 3000);

        } catch (Exception e) {
            pwMyPopWindow = null;
        }
        return pwMyPopWindow;
    }
}
