/*
 * Runs a three-step identity photo flow. Each step's tip area opens CameraActivity, and the
 * returned photo gets location data written into it and is uploaded to an OSS bucket. A successful
 * upload marks that step done, unlocks the next step and moves the view to it. The flags step1Done
 * to step3Done and currentStep are shared by the click handlers, showStep and the upload
 * callbacks, so steps open strictly in order and a finished step offers a choice between
 * re-shooting and viewing. All uploads go under one folder built from the user id and the
 * timestamp taken in initView, and onSubmit posts that same user id and timestamp, then the
 * activity finishes with RESULT_OK once the request succeeds.
 */
package com.zalvotro.gongfudai;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alibaba.sdk.android.oss.storage.TaskHandler;
import com.android.volley.Request;
import com.zalvotro.camera.CameraActivity;
import com.zalvotro.gongfudai.base.BaseActivity;
import com.galsanex.gongfudaiv2.pojo.FederationToken;
import com.zalvotro.gongfudai.model.FederationTokenGetter;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.ui.ViewPagerActivity;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity is itself the click listener for the three photo tip areas, and onClick tells them
 * apart by id.
 */
public class IDConfirmationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.iv_take_photo1)
    ImageView iv_take_photo1;
    @BindView(R.id.iv_take_photo2)
    ImageView iv_take_photo2;
    @BindView(R.id.iv_take_photo3)
    ImageView iv_take_photo3;
    @BindView(R.id.tv_take_photo2)
    TextView tv_take_photo2;
    @BindView(R.id.tv_take_photo3)
    TextView tv_take_photo3;
    @BindView(R.id.llyt_take_tip1)
    LinearLayout llyt_take_tip1;
    @BindView(R.id.llyt_take_tip2)
    LinearLayout llyt_take_tip2;
    @BindView(R.id.llyt_take_tip3)
    LinearLayout llyt_take_tip3;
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
    @BindView(R.id.flyt_stpe1)
    FrameLayout flyt_stpe1;
    @BindView(R.id.flyt_stpe2)
    FrameLayout flyt_stpe2;
    @BindView(R.id.flyt_stpe3)
    FrameLayout flyt_stpe3;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Path of the most recent photo returned by the camera; the upload success callback reads this
     * field, not a copy, to decode the bitmap and fill the current step's slot.
     */
    String imagePath;
    /**
     * One slot per step, filled only after that step's upload succeeds, and handed whole to the
     * image viewer with currentStep as the start position.
     */
    String[] imagePaths;
    private OSSBucket ossBucket;
    ProgressDialog progressDialog;
    /**
     * Handle of the running upload, kept so the progress dialog's cancel button can stop it.
     */
    TaskHandler uploadTask;

    /**
     * Set by onClick before the camera opens and read when the upload result arrives, so it
     * decides which slot a photo fills; onSubmit only proceeds once it is above 1.
     */
    int currentStep = 0;//(0:1,1:2,2:3)

    /**
     * Read from the launching intent; it only changes which step codes are recorded after each
     * upload and on submit.
     */
    boolean rephotograph;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_idconfirmation;
    }

    @Override
    public void initView() {
        tvtitle.setText(R.string.identity_verification);
        imagePaths = new String[3];
        // The bucket is resolved once here and reused by every upload in this activity.
        ossBucket = App.ossService.getOssBucket("example-bucket");
        // Fixed for the activity's lifetime, so all three photos and the submit request share one
        // timestamp.
        timestamp = System.currentTimeMillis();

        llyt_take_tip1.setOnClickListener(this);
        //第1步骤没拍照，就禁用拍照
        llyt_take_tip2.setOnClickListener(null);
        llyt_take_tip3.setOnClickListener(null);
    }

    @Override
    protected void doOtherThings() {
        super.doOtherThings();

        //表示判断客户是否需要重新拍照
        rephotograph = getIntent().getBooleanExtra("rephotograph", false);
    }

    //区分步骤进行切换
    @OnClick({R.id.rlyt_stp1, R.id.rlyt_stp2, R.id.rlyt_stp3})
    public void onStepClick(View v) {
        // Step 2 opens only after step 1's photo is uploaded, and step 3 only after step 2's; taps
        // on a locked row are ignored, while step 1 is always reachable.
        if (v.getId() == R.id.rlyt_stp2) {
            if (step1Done) {
                showStep(1);
            }
        } else if (v.getId() == R.id.rlyt_stp3) {
            if (step2Done) {
                showStep(2);
            }
        } else {
            showStep(0);
        }
    }

    /**
     * Shows the panel for position 0, 1 or 2 and hides the other two, enables only that step's
     * label, highlights its frame only when the step is done, and clears the other frames'
     * backgrounds. The shown step's tip area becomes the only one with this activity as click
     * listener. Any other position changes nothing.
     */
    private void showStep(int position) {
        if (position == 0) {
            rbtn_stp1.setEnabled(true);
            ViewUtils.setViewInvisible(view_idconfirmation_step1, false);
            ViewUtils.setViewInvisible(view_idconfirmation_step2, true);
            ViewUtils.setViewInvisible(view_idconfirmation_step3, true);

            rbtn_stp2.setEnabled(false);
            rbtn_stp3.setEnabled(false);

            if (step1Done)
                flyt_stpe1.setBackgroundResource(R.drawable.bg_shape_checkedstep);

            //原始背景变化
            flyt_stpe2.setBackgroundResource(0);
            flyt_stpe3.setBackgroundResource(0);

            // Steps not yet done fall back to their placeholder icon, while a done step keeps its
            // uploaded bitmap.
            if (!step3Done) {
                iv_take_photo3.setBackgroundResource(R.mipmap.camera_3);
            }

            if (!step2Done) {
                iv_take_photo2.setBackgroundResource(R.mipmap.camera_2);
            }



            llyt_take_tip2.setOnClickListener(null);//禁用拍照控件
            llyt_take_tip1.setOnClickListener(this);//开启拍照控件
            llyt_take_tip3.setOnClickListener(null);//禁用拍照控件

        } else if (position == 1) {
            rbtn_stp2.setEnabled(true);
            ViewUtils.setViewInvisible(view_idconfirmation_step2, false);
            ViewUtils.setViewInvisible(view_idconfirmation_step1, true);
            ViewUtils.setViewInvisible(view_idconfirmation_step3, true);

            rbtn_stp1.setEnabled(false);
            rbtn_stp3.setEnabled(false);

            if (step2Done)
                flyt_stpe2.setBackgroundResource(R.drawable.bg_shape_checkedstep);
            //原始背景变化
            flyt_stpe1.setBackgroundResource(0);//去掉背景
            flyt_stpe3.setBackgroundResource(0);//去掉背景

            llyt_take_tip1.setOnClickListener(null);//禁用拍照控件
            llyt_take_tip2.setOnClickListener(this);//开启拍照控件
            llyt_take_tip3.setOnClickListener(null);//禁用拍照控件

            if (!step3Done) {
                iv_take_photo3.setBackgroundResource(R.mipmap.camera_3);
            }
            if (!step2Done) {
                // With step 2 shown, its pending icon switches from the one set when step 1 is
                // shown.
                iv_take_photo2.setBackgroundResource(R.mipmap.camera_man);
            }

        } else if (position == 2) {
            rbtn_stp3.setEnabled(true);
            ViewUtils.setViewInvisible(view_idconfirmation_step3, false);
            ViewUtils.setViewInvisible(view_idconfirmation_step1, true);
            ViewUtils.setViewInvisible(view_idconfirmation_step2, true);

            rbtn_stp2.setEnabled(false);
            rbtn_stp1.setEnabled(false);

            if (step3Done)
                flyt_stpe3.setBackgroundResource(R.drawable.bg_shape_checkedstep);
            //原始背景变化
            flyt_stpe1.setBackgroundResource(0);//去掉背景
            flyt_stpe2.setBackgroundResource(0);//去掉背景

            llyt_take_tip1.setOnClickListener(null);//禁用拍照控件
            llyt_take_tip3.setOnClickListener(this);//开启拍照控件
            llyt_take_tip2.setOnClickListener(null);//禁用拍照控件

            // Every caller reaches this branch with step 2 already done, so only step 3's
            // placeholder is reset here.
            if (!step3Done) {
                iv_take_photo3.setBackgroundResource(R.mipmap.camera_icon);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // True when the tapped step already has an uploaded photo, which replaces the direct
        // camera launch with a choice dialog.
        boolean isresult = false;

        if (v.getId() == R.id.llyt_take_tip1) {//第一步操作
            currentStep = 0;
            if (step1Done) {//第一步操作完成 查看图片
                isresult = true;
            }
        } else if (v.getId() == R.id.llyt_take_tip2) {//第二步操作
            currentStep = 1;
            if (step2Done) {//第二步操作完成 查看图片
                isresult = true;
            }
        } else {//第三步操作
            // Any view other than the first two tip areas is treated as step 3.
            currentStep = 2;
            if (step3Done) {//第三步操作完成 查看图片
                isresult = true;
            }
        }

        // The token getter is registered again on every tap, so it is in place before the upload
        // that follows the camera result begins.
        App.ossService.setGlobalDefaultStsTokenGetter(new StsTokenGetter() {
            @Override
            public OSSFederationToken getFederationToken() {
                FederationToken federationToken = null;
                // A new token is fetched when less than 270000 ms (4.5 minutes) remain before the
                // stored expiration value, or it has passed. A stored 0, written after a failed
                // upload, always forces a fetch.
                if (PreferenceUtils.getLong2(App.getContext(), App.expirationField, 0)
                        - new Date().getTime() < 270000L) {
                    // On a failed fetch the toast is posted through runOnUiThread so it shows on
                    // the main thread whichever thread asked for the token, and null is returned
                    // instead of a token.
                    federationToken = FederationTokenGetter.getToken();
                    if (federationToken == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.init_data_error);
                            }
                        });
                        return null;
                    }
                } else {
                    // Example: with the current time at 1000000 and a stored 1300000, the
                    // difference is 300000, not under 270000, so the saved key, secret and
                    // security token are reused. The stored milliseconds are divided by 1000, so
                    // 1300000 becomes 1300, while the fetched branch passes its token's expiration
                    // through unchanged.
                    long expiration = PreferenceUtils.getLong2(
                            App.getContext(), App.expirationField, 0) / 1000L;
                    federationToken = new FederationToken(PreferenceUtils.getString2(
                            App.getContext(), App.accessKeyField, ""),
                            PreferenceUtils.getString2(
                                    App.getContext(), App.secretKeyField, ""),
                            PreferenceUtils.getString2(
                                    App.getContext(), App.securityTokenField, ""),
                            expiration);
                }

                // Both branches meet here with a non-null federationToken, because the failed
                // fetch already returned.
                return new OSSFederationToken(federationToken.getAccessKeyId(),
                        federationToken.getAccessKeySecret(),
                        federationToken.getSecurityToken(), federationToken.getExpiration());
            }
        });

        // In the dialog, choice 0 reopens the camera and any other choice opens the image viewer,
        // as handled in choiceListener.
        if (isresult) { //显示摄像头和查看图片选项
            DialogHelper.createSingleChoiceDialog(this,
                    getResources().getStringArray(R.array.camerachoice),
                    choiceListener).show();
        } else {  //显示摄像头  需要跳转
            Intent intent = new Intent(this, CameraActivity.class);
            // The step index goes to the camera as idcard_type, and request code 102 is the only
            // one onActivityResult handles.
            intent.putExtra("idcard_type", currentStep);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * One listener serves every step's choice dialog; it reads currentStep at click time, which
     * onClick set before showing the dialog.
     */
    DialogInterface.OnClickListener choiceListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (which == 0) {
                Intent intent = new Intent(IDConfirmationActivity.this, CameraActivity.class);
                intent.putExtra("idcard_type", currentStep);
                startActivityForResult(intent, 102);
            } else {
                Intent intent = new Intent(IDConfirmationActivity.this, ViewPagerActivity.class);
                intent.putExtra("res_str", imagePaths);
                intent.putExtra("current_position", currentStep);
                startActivity(intent);
            }
        }
    };


    /**
     * After stopping the upload, uploadTask is cleared, so a repeated cancel does nothing.
     */
    DialogInterface.OnClickListener uploadCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (uploadTask != null) {
                uploadTask.cancel();
                uploadTask = null;
            }
        }
    };

    /*
    *  onActivityResult处理回调的图像对象
    * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 102 is handled, so a cancelled camera leaves every step
        // and flag unchanged.
        if (resultCode == RESULT_OK && requestCode == 102) {//通过intent跳转过来的请求码
            imagePath = data.getStringExtra("image_path");
            if (StringUtils.isNotBlank(imagePath)) {
                try {
                    // Latitude and longitude come from preferences and default to "0"; if parsing
                    // or writing throws, the error is only printed and the photo is still
                    // uploaded.
                    String latitude = PreferenceUtils.getString2(
                            App.getContext(), "location_latitude", "0");
                    String longitude = PreferenceUtils.getString2(
                            App.getContext(), "location_longitude", "0");
                    App.writeSignedFile(imagePath, Double.valueOf(latitude),
                            Double.valueOf(longitude));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The upload starts before the dialog is shown, and the dialog is created once and
                // reused for later photos.
                uploadImage(imagePath);

                if (progressDialog == null) {
                    progressDialog = DialogHelper.createLoadingDialog(this, uploadCancelListener);
                }
                progressDialog.show();
            }
        }
    }

    /**
     * Decodes the photo at reduced size for display. BitmapFactory rounds inSampleSize down to a
     * power of two, so 5 acts as 4 and a 4000 by 3000 photo decodes to about 1000 by 750.
     * decodeFile returns null when the file cannot be decoded.
     */
    final Bitmap loadSampledBitmap(String pathname) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 5;//小一点
        options.inPurgeable = true; //同时设置才会有效
        options.inInputShareable = true; //当系统内存不够时候图片自动被回收

        return BitmapFactory.decodeFile(pathname, options);
    }


    long timestamp;
    private void uploadImage(String filePath) {
        // 链接服务器上传图片
        String objectKey = filePath.substring(filePath.lastIndexOf("/") + 1);
        long timestamp = this.timestamp;//上传服务器的时间戳
        OSSFile ossFile = App.ossService.getOssFile(ossBucket, App.userInfo.getUserId()
                + File.separator + timestamp + File.separator + objectKey + ".jpg");

        try {
            ossFile.setUploadFilePath(filePath, "file");
            uploadTask = ossFile.uploadInBackground(new SaveCallback() {
                @Override
                public void onProgress(String objectKey, int byteCount, int totalSize) {
                    // Progress updates are dropped while the dialog is not showing, for example
                    // after the user has cancelled it.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.setMax(totalSize);
                        progressDialog.setProgress(byteCount);
                    }
                }

                @Override
                public void onFailure(String objectKey, OSSException ossException) {
                    // Resetting the stored expiration to 0 makes the next token request fetch a
                    // fresh token, and submit stays disabled until another step 3 upload succeeds.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            PreferenceUtils.putLong2(
                                    App.getContext(), App.expirationField, 0L);
                            ToastUtils.showToast(R.string.upload_image_error);
                            btn_submit.setEnabled(false);
                        }
                    });
                }

                @Override
                public void onSuccess(String objectKey) {
                    // Runs on the main thread. Which image view and slot are filled depends on
                    // currentStep when the upload finishes, and the bitmap is decoded from the
                    // imagePath field.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = loadSampledBitmap(imagePath);
                            if (currentStep == 0) {
                                iv_take_photo1.setImageDrawable(null);
                                iv_take_photo1.setBackgroundDrawable(null);
                                iv_take_photo1.setImageBitmap(bitmap);
                                // After a submit has gone through, re-shooting step 1 no longer
                                // resets step 2's icon or re-enables its tip area.
                                if (!submitted) {
                                    iv_take_photo2.setImageDrawable(null);
                                    iv_take_photo2.setBackgroundResource(R.mipmap.camera_man);
                                    tv_take_photo2.setTextColor(getResources().getColor(R.color.theme_green));
                                    llyt_take_tip2.setOnClickListener(IDConfirmationActivity.this);
                                }
                                step1Done = true;
                                imagePaths[0] = imagePath;
                                if (rephotograph) {
                                    ((App) App.getContext()).recordStep("23");
                                    ((App) App.getContext()).uploadRecordPoints();
                                } else {
                                    ((App) App.getContext()).recordStep("5");//成功
                                    ((App) App.getContext()).uploadRecordPoints();
                                }
                                // A successful step 1 moves the user straight to step 2, just as
                                // step 2 moves on to step 3 below.
                                showStep(1);
                            } else if (currentStep == 1) {
                                iv_take_photo2.setBackgroundDrawable(null);
                                iv_take_photo2.setImageDrawable(null);
                                iv_take_photo2.setImageBitmap(bitmap);
                                if (!submitted) {
                                    iv_take_photo3.setImageDrawable(null);
                                    iv_take_photo3.setBackgroundResource(R.mipmap.camera_icon);
                                    tv_take_photo3.setTextColor(getResources().getColor(R.color.theme_green));
                                    llyt_take_tip3.setOnClickListener(IDConfirmationActivity.this);
                                }
                                step2Done = true;
                                imagePaths[1] = imagePath;
                                if (rephotograph) {
                                    ((App) App.getContext()).recordStep("24");
                                    ((App) App.getContext()).uploadRecordPoints();
                                } else {
                                    ((App) App.getContext()).recordStep("20");//成功
                                    ((App) App.getContext()).uploadRecordPoints();
                                }
                                showStep(2);
                            } else {
                                iv_take_photo3.setBackgroundDrawable(null);
                                iv_take_photo3.setImageDrawable(null);
                                iv_take_photo3.setImageBitmap(bitmap);
                                step3Done = true;
                                imagePaths[2] = imagePath;
                                if (rephotograph) {
                                    ((App) App.getContext()).recordStep("25");
                                    ((App) App.getContext()).uploadRecordPoints();
                                } else {
                                    ((App) App.getContext()).recordStep("21");
                                    ((App) App.getContext()).uploadRecordPoints();
                                }
                                // Submit is enabled only by a successful step 3 upload, and any
                                // later failed upload disables it again.
                                btn_submit.setEnabled(true);
                            }
                            progressDialog.dismiss();
                            ToastUtils.showToast(R.string.image_uploaded);
                        }
                    });
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean step1Done = false;
    boolean step2Done = false;
    boolean step3Done = false;
    boolean submitted = false;
    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Passes only when the last tapped step was step 3 or a submit already went through.
        // Because submitted is never reset, every later tap sends the request again.
        if (currentStep > 1 || submitted) {
            submitted = true;
            Map<String, String> params = new HashMap<>();
            params.put("userId", App.userInfo.getUserId() + "");
            // This is the same timestamp that forms the folder in every uploaded object key.
            params.put("timestamp", timestamp + "");
            CustomStringRequest request = new CustomStringRequest(Request.Method.POST, String.format(
                    "https://www.loanapp.example/api%1$s", "/certification/icr/v1"),
                    getRespListener(), params);
            executeRequest(request);

            ((App) App.getContext()).recordStep("22");//下一步
            ((App) App.getContext()).uploadRecordPoints();
        }
    }

    @Override
    public void onSuccess(String response, String message) {
        super.onSuccess(response, message);
        setResult(RESULT_OK);
        finish();
    }


    @OnClick(R.id.vlyt_back)
    public void goBack() {
        showExitDialog();
    }

    /**
     * The dialog's confirm button closes the activity without setting a result.
     */
    DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            finish();
        }
    };

    private void showExitDialog() {
        DialogHelper.createDialog(this, getString(R.string.confirm),
                getString(R.string.delete_sure), getString(R.string.certain_exit),
                getString(R.string.cancel), exitListener, null).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same confirmation as the back row and is consumed. Every other
        // key returns false without reaching the base class handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return false;
    }
}
