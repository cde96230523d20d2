/*
 * Shows the app version and lets the user ask AboutPresenter for an update check. Dagger injects
 * the presenter in injectComponent, and the presenter answers through the AboutView methods:
 * progress, messages, showUpToDate, or showDialog with a download URL. The URL is kept in
 * updateUrl so the dialog's listener can open it when the user accepts.
 */
package com.galsanex.gongfudaiv2.views.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.AppComponent;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.component.DaggerAboutComponent;
import com.galsanex.gongfudaiv2.data.module.AboutModule;
import com.galsanex.gongfudaiv2.mvp.presenters.AboutPresenter;
import com.galsanex.gongfudaiv2.mvp.views.AboutView;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import javax.inject.Inject;

/**
 * About: shows the version and checks for an update by hand.
 */
public class AboutActivity extends BaseActivity implements AboutView {

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Inject
    AboutPresenter presenter;

    /**
     * Created on the first showProgress call and reused after that.
     */
    ProgressDialog progressDialog;
    /**
     * Written by showDialog and read by updateClickListener, so it holds the URL of the last
     * update offered.
     */
    String updateUrl;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // AboutModule is built with this activity, and inject fills the presenter field.
        DaggerAboutComponent.builder().aboutModule(new AboutModule(this))
                .appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        // The about_version string takes the version as its format argument.
        tv_version.setText(getString(R.string.about_version, GFDApplication.appVersion));
    }

    @OnClick(R.id.llyt_check_update)
    public void checkUpdate() {
        presenter.checkUpdate(GFDApplication.getInstance(this));
    }

    @OnClick(R.id.ibtn_back)
    public void goBack() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter's subscription is ended on every stop, not only when the activity is
        // destroyed.
        presenter.unsubscribe();
    }

    @Override
    public void showProgress(String message) {
        try {
            if (progressDialog == null) {
                // With a null message, the dialog text is left to DialogHelper until a non-blank
                // message arrives.
                progressDialog = DialogHelper.createLoadingDialog(this, null);
            }
            // A blank message keeps whatever text the dialog already shows.
            if (StringUtils.isNotBlank(message)) {
                progressDialog.setMessage(message);
            }
            // The isShowing check keeps show from being called on a dialog that is already up.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            // Failures, such as showing a dialog after its window is gone, are printed and dropped
            // so a late callback does not crash the screen.
            e.printStackTrace();
        }
    }

    @Override
    public void dismissProgress() {
        try {
            // Does nothing if no dialog was ever created or if it is already hidden.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /** No update: the version is current. */
    @Override
    public void showUpToDate() {
        ToastUtils.showToast(R.string.about_latest);
    }

    /** An update: the presenter passes its download URL and message. */
    @Override
    public void showDialog(String url, String message) {
        this.updateUrl = url;
        // The positive button runs updateClickListener; the negative button is given no listener.
        DialogHelper.createDialog(this,
                getString(R.string.dialog_update_title),
                message,
                getString(R.string.dialog_now),
                getString(R.string.dialog_later),
                updateClickListener, null).show();
    }

    /** As HomeActivity's: the download URL in a browser, or the store page when there is none. */
    DialogInterface.OnClickListener updateClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The dialog is closed before the user leaves for the browser or the store.
            dialog.dismiss();
            // If updateUrl is null or blank, the store path is used instead.
            if (StringUtils.hasNonBlankText(updateUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
            } else {
                try {
                    // The market scheme with this app's package id opens the app's page in
                    // whichever store app handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open the store link, so a toast is shown instead.
                    ToastUtils.showToast(R.string.user_setting_cltm);
                }
            }
        }
    };
}
