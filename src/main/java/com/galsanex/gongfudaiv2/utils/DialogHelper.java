/*
 * Builds dialogs for the app's screens. Every factory method creates and configures a dialog and
 * returns it unshown, while showNoticeDialog also shows its own. The convenience methods funnel
 * into two builders: confirm dialogs end in createDialog with OK and cancel buttons, and message
 * alerts end in createAlertDialog with one button, each filling in titles and labels from string
 * resources. Every dialog made here has back-key and outside-touch cancelling turned off, so only
 * its buttons or code can close it. The notice dialog hands its dismiss button and page changes to
 * NoticeDismissListener and NoticePageListener.
 */
package com.galsanex.gongfudaiv2.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.adapter.NotificationAdapter;
import com.galsanex.gongfudaiv2.widget.HackyViewPager;
import com.zalvotro.gongfudai.widget.OperatorAlertDialog;
import com.zalvotro.gongfudai.widget.ReissueBillDialog;
import com.zalvotro.gongfudai.widget.VerifyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DialogHelper {

    public static ProgressDialog createLoadingDialog(Context context,
            DialogInterface.OnClickListener buttonListener) {
        // Passes showError as true, so the loading dialog always gets a button labelled with the
        // cancel string and wired to buttonListener.
        return createProgressDialog(context, context.getString(R.string.alert_loading),
                buttonListener, true);

    }

    /**
     * showError decides whether the dialog gets a positive button labelled with the cancel string.
     * With false it has no button and, being non-cancelable, stays up until code dismisses it. The
     * horizontal style shows a bar whose progress the caller sets after creation.
     */
    public static ProgressDialog createProgressDialog(final Context context, final String message,
            final DialogInterface.OnClickListener buttonListener, boolean showError) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        if (showError) {
            progressDialog
                    .setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.alert_cancel), buttonListener);
        }
        return progressDialog;
    }

    public static Dialog createConfirmDialog(final Context context, final String message,
            final DialogInterface.OnClickListener positiveListener,
            final DialogInterface.OnClickListener negativeListener) {
        // Uses the alert_tip string as the title and delegates to createTitledConfirmDialog, which
        // adds the OK and cancel labels.
        return createTitledConfirmDialog(context, context.getString(R.string.alert_tip), message,
                positiveListener, negativeListener);
    }

    /**
     * 确认的dialog(带有title)
     */
    public static Dialog createTitledConfirmDialog(final Context context, final String title,
            final String message, final DialogInterface.OnClickListener positiveListener,
            final DialogInterface.OnClickListener negativeListener) {

        return createDialog(context, title, message,
                context.getString(R.string.alert_ok),
                context.getString(R.string.alert_cancel),
                positiveListener, negativeListener);

    }

    /**
     * Both buttons are always added. AlertDialog closes itself after a button's listener runs, and
     * a null listener gives a button that only closes it.
     */
    public static Dialog createDialog(final Context context, final String title,
            final String message, final String positiveTitle, final String negativeTitle,
            final DialogInterface.OnClickListener positiveListener,
            final DialogInterface.OnClickListener negativeListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveTitle, positiveListener);
        builder.setNegativeButton(negativeTitle, negativeListener);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * 核验 提醒
     */
    public static VerifyDialog createVerifyDialog(final Context context, final String message,
            final String title, final String btnTitle, final VerifyDialog.OnVerifyOkClick onVerifyOkClick) {
        VerifyDialog dialog = new VerifyDialog(context, message, title, btnTitle);  //带有自定义按钮按钮
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(onVerifyOkClick);
        return dialog;
    }

    /**
     * 运营商认证 提醒
     */
    public static OperatorAlertDialog createOperatorAlertDialog(final Context context, final String message,
            final String title, final String btnTitle, final OperatorAlertDialog.OnBtnDialogClick onBtnDialogClick) {
        OperatorAlertDialog dialog = new OperatorAlertDialog(context, message, title, btnTitle);  //带有自定义按钮按钮
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(onBtnDialogClick);
        return dialog;
    }

    /**
     * 补件弹框
     */
    public static ReissueBillDialog createReissueBillDialog(final Context context, final String message,
            final String title, final String btnTitle, final ReissueBillDialog.OnBtnDialogClick onBtnDialogClick, List list) {
        // list is a raw List passed straight to the dialog's constructor along with the texts;
        // nothing here checks its contents or element type.
        ReissueBillDialog dialog = new ReissueBillDialog(context, message, title, btnTitle, list);  //带有自定义按钮按钮
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(onBtnDialogClick);
        return dialog;
    }

    /**
     * The argument order is message before title, the reverse of createDialog. The result has a
     * single positive button wired to listener.
     */
    public static AlertDialog createAlertDialog(final Context context,
            final String message, final String title,
            final String btnTitle,
            final DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(btnTitle, listener);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    public static AlertDialog createTitledAlertDialog(final Context context, final String message,
            final String btnTitle, final DialogInterface.OnClickListener listener) {

        // Fills the title with the alert_tip string; createMessageAlertDialog also fixes the
        // button label to alert_ok.
        return createAlertDialog(context, message, context.getResources().getString(R.string.alert_tip), btnTitle, listener);
    }

    public static AlertDialog createMessageAlertDialog(final Context context, final String message,
            final DialogInterface.OnClickListener listener) {

        return createTitledAlertDialog(context, message,
                context.getResources().getString(R.string.alert_ok),
                listener);
    }

    public static AlertDialog createSingleChoiceDialog(final Context context,
            final String[] items, DialogInterface.OnClickListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A checkedItem of -1 leaves no row preselected. A tap calls listener with the row index
        // but does not close a single-choice dialog, so the listener must dismiss it if needed.
        builder.setSingleChoiceItems(items, -1, listener);
        // The cancel button has no listener, so it only closes the dialog; with cancelling turned
        // off it is the sole built-in exit.
        builder.setNegativeButton(R.string.alert_cancel, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows a top-aligned, screen-wide dialog that pages through noticeImgList via
     * NotificationAdapter, with dot indicators when there is more than one image. It does nothing
     * for a null or empty list or a finishing activity.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void showNoticeDialog(Activity activity, List noticeImgList) {
        if (noticeImgList == null || noticeImgList.size() <= 0) {
            return;
        }
        // A dialog shown on a finishing activity can fail for lack of a valid window, so the
        // method leaves before building anything.
        if (activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.notice_dialog_style);
        View noticeView = LayoutInflater.from(activity).inflate(R.layout.notice_dialog_layout, null);
        ImageButton dismissBtn = (ImageButton) noticeView.findViewById(R.id.btn_dismiss);
        dismissBtn.setOnClickListener(new NoticeDismissListener(dialog));
        HackyViewPager viewPager = (HackyViewPager) noticeView.findViewById(R.id.noticeViewPager);
        NotificationAdapter adapter = new NotificationAdapter(noticeImgList, activity);
        viewPager.setAdapter(adapter);

        // A single image needs no indicator, so the dots and the page listener are only added for
        // two or more.
        if (noticeImgList.size() > 1) {
            LinearLayout pointerLayout = (LinearLayout) noticeView.findViewById(R.id.noticePointLayout);
            ImageView[] dotViews = new ImageView[noticeImgList.size()];
            for (int i = 0; i < dotViews.length; i++) {
                ImageView pointView = new ImageView(activity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(10, 10);
                pointView.setLayoutParams(params);
                dotViews[i] = pointView;
                // The first dot starts selected because the pager opens on page 0;
                // NoticePageListener moves the selection afterwards.
                if (i == 0) {
                    dotViews[i].setBackgroundResource(R.drawable.notice_point_selected);// 为页签设置动态背景（轮播图片点的状态）
                } else {
                    dotViews[i].setBackgroundResource(R.drawable.notice_point_unselected);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));// 页签指示器的大小（轮播图片点的大小）
                // Margins of 5 px on each side leave 10 px between neighbouring dots.
                lp.leftMargin = 5;
                lp.rightMargin = 5;
                pointerLayout.addView(pointView, lp);
            }
            // The listener keeps this same array, so dot i always matches page i.
            viewPager.addOnPageChangeListener(new NoticePageListener(dotViews));
        }

        if (!activity.isFinishing()) {
            DisplayMetrics dm = new DisplayMetrics();
            // The content view takes the full display width in pixels, for example 1080 on a
            // 1080x1920 screen, with its height wrapped.
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;

            dialog.setContentView(noticeView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Gravity TOP pins the dialog to the top of the screen; the attributes read just
            // before are written back unchanged.
            dialogWindow.setGravity(Gravity.TOP);
            dialogWindow.setAttributes(lp);

            dialog.show();

            // Starts the analytics page that NoticeDismissListener ends with onPageEnd when the
            // dismiss button is tapped; because the dialog cannot be cancelled, that button is the
            // exit this method sets up.
            MobclickAgent.onPageStart("Notice Dialog");
        }
    }

}
