/*
 * Lets the user capture the front and then the back of an ID card, save each image to the cache
 * directory, stamp it with the stored location and upload it with a progress dialog. The result
 * arrives in onActivityResult, which sets the shared side field and calls saveImage. The upload
 * callback reads side and imagePath to update the matching half of the layout. The submit button
 * is enabled only after both sides have uploaded successfully, and it then asks the host activity
 * for its next step.
 */
package com.zalvotro.gongfudai.information;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.zalvotro.gongfudai.base.BaseFragment;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.zalvotro.gongfudai.utils.FileUtils;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.megvii.faceplus.FacePlusIDCardActivity;
import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardConfirmFragment extends BaseFragment {


    @BindView(R.id.llayt_sfz_front)
    LinearLayout llayt_sfz_front;
    @BindView(R.id.iv_sfz_front)
    ImageView iv_sfz_front;
    @BindView(R.id.llayt_sfz_back)
    LinearLayout llayt_sfz_back;
    @BindView(R.id.iv_sfz_back)
    ImageView iv_sfz_back;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_back_tip)
    TextView tv_back_tip;
    @BindView(R.id.tv_front_tip)
    TextView tv_front_tip;


    /**
     * Upload key component read from the fragment arguments in initView and passed to every
     * upload; newInstance must be used so the "timestamp" argument exists.
     */
    private long timestamp;
    /**
     * Side of the image currently being saved or uploaded, set in onActivityResult; the upload
     * callbacks apply their result to whichever side this holds when they run.
     */
    IDCardAttr.IDCardSide side;
    /**
     * Set only by a successful upload and cleared on failure; the back capture is refused until
     * frontTaken is true, and submit needs both.
     */
    boolean frontTaken, backTaken;
    /**
     * Handle from the latest upload, fed back into uploadImage and cancelled when the loading
     * dialog's cancel listener fires.
     */
    TaskHandler taskHandler;
    ProgressDialog progressDialog;
    /**
     * Cache file of the last saved image, decoded again in onSuccess for the preview.
     */
    String imagePath;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_idcard_confirm;
    }

    @Override
    protected void initView() {
        timestamp = getArguments().getLong("timestamp");
    }

    public static IDCardConfirmFragment newInstance(long timestamp) {
        Bundle args = new Bundle();
        args.putLong("timestamp", timestamp);
        IDCardConfirmFragment fragment = new IDCardConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callbacks may arrive off the main thread, so onFailure and onSuccess post their view changes
     * to the UI thread through the activity.
     */
    SaveCallback mSaveCallback = new SaveCallback() {

        @Override
        public void onProgress(String objectKey, int byteCount,
                               int totalSize) {
            // Guarded because progress can arrive before the dialog exists or after it is
            // dismissed; for example 40000 of 100000 bytes shows 40% of the bar.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMax(totalSize);
                progressDialog.setProgress(byteCount);
            }
        }

        @Override
        public void onFailure(String objectKey, OSSException ossException) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                        tv_front_tip.setVisibility(View.VISIBLE);
                        frontTaken = false;
                        iv_sfz_front.setVisibility(View.VISIBLE);
                        btn_submit.setEnabled(false);
                    } else {
                        tv_back_tip.setVisibility(View.VISIBLE);
                        backTaken = false;
                        iv_sfz_back.setVisibility(View.VISIBLE);
                        btn_submit.setEnabled(false);
                    }
                    progressDialog.dismiss();
                    // A failed upload also stores 0 under App.expirationField before telling the
                    // user.
                    PreferenceUtils.putLong2(App.getContext(), App.expirationField, 0L);
                    ToastUtils.showToast(R.string.ic_update_fail);
                }
            });
        }

        @Override
        public void onSuccess(String result) {
            getActivity().runOnUiThread(new Runnable() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void run() {
                    progressDialog.dismiss();
                    ToastUtils.showToast(R.string.ic_update_success);
                    // Below API 16 View.setBackground is unavailable, so the older branch shows
                    // the bitmap in the ImageView and keeps it visible. From API 16 the bitmap
                    // becomes the layout background and the ImageView is hidden.
                    if (Build.VERSION.SDK_INT >= 16) {
                        if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                            frontTaken = true;
                            tv_front_tip.setVisibility(View.INVISIBLE);
                            iv_sfz_front.setVisibility(View.INVISIBLE);
                            llayt_sfz_front.setBackground(new BitmapDrawable(FileUtils.decodeSampledBitmap(imagePath, 5)));
                        } else {
                            tv_back_tip.setVisibility(View.INVISIBLE);
                            backTaken = true;
                            iv_sfz_back.setVisibility(View.INVISIBLE);
                            llayt_sfz_back.setBackground(new BitmapDrawable(FileUtils.decodeSampledBitmap(imagePath, 5)));
                        }
                    } else { // 老API
                        if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                            frontTaken = true;
                            tv_front_tip.setVisibility(View.INVISIBLE);
                            iv_sfz_front.setVisibility(View.VISIBLE);
                            iv_sfz_front.setImageBitmap(FileUtils.decodeSampledBitmap(imagePath, 5));
                        } else {
                            backTaken = true;
                            tv_back_tip.setVisibility(View.INVISIBLE);
                            iv_sfz_back.setVisibility(View.VISIBLE);
                            iv_sfz_back.setImageBitmap(FileUtils.decodeSampledBitmap(imagePath, 5));
                        }
                    }

                    // A side's failure clears its flag, so the button re-enables only when the
                    // latest attempt for each side has succeeded.
                    if (backTaken && frontTaken) {
                        btn_submit.setEnabled(true);
                    }
                }
            });
        }
    };

    @OnClick({R.id.llayt_sfz_front, R.id.iv_sfz_front})
    public void takeFrontImage() {
        FacePlusIDCardActivity.a(this, IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT);
    }

    @OnClick({R.id.llayt_sfz_back, R.id.iv_sfz_back})
    public void takeBackImage() {
        // The shown toast asks the user to take the front photo first, which enforces
        // front-before-back order.
        if (!frontTaken) {
            ToastUtils.showToast("请先拍正面照片");
            return;
        }
        FacePlusIDCardActivity.a(this, IDCardAttr.IDCardSide.IDCARD_SIDE_BACK);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves all state unchanged. The two request codes below are handled
        // the same way and differ only in the step string recorded before the record points are
        // uploaded.
        if (resultCode != Activity.RESULT_CANCELED) {
            // A "side" extra of 0, or a missing extra that defaults to 0, means front; any other
            // value means back.
            if (requestCode == 300) {
                // 身份证照片获取
                side = data.getIntExtra("side", 0) == 0 ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT
                        : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
                byte[] bytes = data.getByteArrayExtra("idcardImg");
                saveImage(bytes);
                ((App) App.getContext()).recordStep("5");
                ((App)App.getContext()).uploadRecordPoints();
            }
            if (requestCode == 301) {
                // 身份证照片获取
                side = data.getIntExtra("side", 0) == 0 ? IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT
                        : IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
                byte[] bytes = data.getByteArrayExtra("idcardImg");
                saveImage(bytes);
                ((App) App.getContext()).recordStep("20");
                ((App)App.getContext()).uploadRecordPoints();
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread up to the upload call. If the file cannot be
     * written, it stops before any dialog or upload.
     */
    private void saveImage(byte[] bytes) {
        imagePath = FileUtils.saveBytesToFile(bytes, App.getContext().getCacheDir().getAbsolutePath(),
                side == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT ? "front" : "back");
        // A blank path means saveBytesToFile failed; nothing is uploaded and the side's flags stay
        // as they were.
        if (StringUtils.isBlank(imagePath)) {
            ToastUtils.showLongToast("照片保存失败，请重拍！");
            return;
        }
        // A stored coordinate that is not numeric makes Double.valueOf throw; the exception is
        // only printed, and the upload still proceeds without the signed data.
        try {
            String latitude = PreferenceUtils.getString2(App.getContext(), "location_latitude", "0");
            String longitude = PreferenceUtils.getString2(App.getContext(), "location_longitude", "0");
            App.writeSignedFile(imagePath, Double.valueOf(latitude), Double.valueOf(longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is created once and reused for later uploads, keeping the same cancel
        // listener.
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(getActivity(),
                    cancelListener);
        }
        progressDialog.show();
        // Passes the previous handle in and keeps the returned one so the cancel listener can stop
        // the current transfer.
        taskHandler = FileUtils.uploadImage(timestamp, imagePath, taskHandler, mSaveCallback);
    }

    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Cancelling when no upload is tracked only dismisses the dialog; nulling the field
            // prevents a second cancel on the same handle.
            if (taskHandler != null) {
                taskHandler.cancel();
                taskHandler = null;
            }
        }
    };

    @OnClick(R.id.btn_submit)
    public void nextStep() {
        // Outside IDConfirmationFaceIDActivity the click does nothing.
        if (getActivity() instanceof IDConfirmationFaceIDActivity) {
            ((IDConfirmationFaceIDActivity) getActivity()).goToStep(1);
        }
    }


}
