/*
 * Implements a Cordova action that takes a photo and uploads it to Alibaba OSS, reporting the
 * outcome to JavaScript through one stored callback. execute stores the arguments and callback,
 * then waits for camera permission if needed. openCameraWithCommand reuses the cached STS
 * credentials, or fetches new ones from the gateway first, loads them into the application's
 * shared OSS client and launches CameraActivity. onActivityResult stamps the returned image with
 * the stored location and uploads it asynchronously. The fields extraDatas, uploadCallBackContext,
 * stepId and expirationTime are written per call and read later by the asynchronous steps, so each
 * new execute call replaces them.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.opencamera;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zalvotro.camera.CameraActivity;
import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;
import com.galsanex.gongfudaiv2.pojo.FederationToken;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.PutObjectSamples;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import java.io.File;
import java.util.Date;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenCameraPlugin extends CordovaPlugin {
    private static final String OPEN_CAMERA = "openCameraWithCommand";

    /**
     * Resolved lazily from the application's component by getExtraInstance and used only to
     * request OSS credentials.
     */
    private GateWayApiService gateWayApiService;

    /**
     * Arguments of the latest execute call: index 0 becomes expirationTime, a segment of the
     * upload key, and index 1 is parsed into stepId.
     */
    private JSONArray extraDatas;
    private String expirationTime;
    GFDApplication app;
    /**
     * Kept so the permission, network and upload callbacks can finish the JavaScript call after
     * execute has returned.
     */
    CallbackContext uploadCallBackContext;
    int stepId;
    ProgressDialog loadingDialog;

    /**
     * Idempotent: each reference is fetched only while null. It is called from both onStart and
     * execute, so execute still works if onStart has not run yet.
     */
    private void getExtraInstance() {
        if (app == null) {
            app = GFDApplication.getInstance(cordova.getActivity());
        }
        if (gateWayApiService == null) {
            gateWayApiService = app.getAppComponent().gateWayApiService();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getExtraInstance();
    }

    /**
     * Returns null when the index is past the end of the array, or when getString throws; the
     * exception is only printed.
     */
    private String getParamAtIndex(JSONArray extraDatas, int paramIndex) {
        String param = null;
        if (paramIndex < extraDatas.length()) {
            try {
                param = extraDatas.getString(paramIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return param;
    }


    /**
     * 显示加载中
     *
     * @param loadingMsg
     */
    public void showLoadingView(final String loadingMsg) {
        try {
            // Dialog work is posted to the UI thread because callers may run on other threads. A
            // single dialog is created once and reused on later calls.
            cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog == null) {
                        loadingDialog = DialogHelper.createLoadingDialog(cordova.getActivity(), null);
                    }
                    // A blank message leaves the dialog's previous text in place.
                    if (StringUtils.hasNonBlankText(loadingMsg)) {
                        loadingDialog.setMessage(loadingMsg);
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载中
     */
    public void hideLoadingView() {
        try {
            // Unlike showLoadingView, this runs directly on the calling thread without posting to
            // the UI thread.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        getExtraInstance();
        boolean result = false;
        // Any other action returns false, which Cordova treats as an unknown action.
        if (OPEN_CAMERA.equals(action)) {
            extraDatas = args;
            uploadCallBackContext = callbackContext;
            //权限是否已经授权
            if (!cordova.hasPermission(Manifest.permission.CAMERA)) {
                //如果没有授予该权限，就去提示用户请求
                cordova.requestPermission(this, PERMISSIONS_REQUEST_CAMERA, Manifest.permission.CAMERA);
            } else {
                openCameraWithCommand();
            }
            // Returns true even while the permission request is pending; the real result arrives
            // later through uploadCallBackContext.
            result = true;
        }
        return result;
    }

    /**
     * Request code used when asking for camera permission and matched in
     * onRequestPermissionResult.
     */
    final int PERMISSIONS_REQUEST_CAMERA = 13;

    //添加回调接口，用户处理权限请求结果
    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        super.onRequestPermissionResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA: {
                // Only the first grant result is checked, because only the CAMERA permission is
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraWithCommand();
                } else {
                    // 如果用户拒绝了该权限，就返回错误
                    uploadCallBackContext.error(0);
                }
                break;
            }
        }
    }

    private void openCameraWithCommand() {
        expirationTime = getParamAtIndex(extraDatas, 0);
        // If argument 1 is missing, getParamAtIndex returns null and Integer.valueOf throws
        // NumberFormatException.
        stepId = Integer.valueOf(getParamAtIndex(extraDatas, 1));
        String accessKeyId = PreferenceUtils.getString2(app, "accessKeyId", "");
        String accessKeySecret = PreferenceUtils.getString2(app, "accessKeySecret", "");
        String securityToken = PreferenceUtils.getString2(app, "securityToken", "");
        // Credentials are refetched when any cached value is blank, or when the current time in
        // milliseconds is more than 270000 past the stored expiration. For example, with a stored
        // expiration of 1000000, the cache is reused at time 1200000 (difference 200000) and
        // refreshed at 1300000 (difference 300000). The default or reset value of 0 always forces
        // a refresh.
        if ((new Date().getTime() - PreferenceUtils.getLong2(app, "expiration", 0)) > 270000L || StringUtils.isBlank(accessKeyId) || StringUtils.isBlank(accessKeySecret) || StringUtils.isBlank(securityToken)) {
            //判断当前用户是否登录
            if (GFDApplication.userInfo != null) {
                showLoadingView(app.getString(R.string.loading_dialog_message));
                // The request runs on the io scheduler and its callbacks arrive on the main
                // thread, so the dialog and toasts can be handled there directly.
                gateWayApiService
                        .getOssAuthorise()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseRespPojo<FederationToken>>() {
                            @Override
                            public void onBusError(int errorCode, String errorMsg) {
                                hideLoadingView();
                                ToastUtils.showToast(errorMsg);
                                uploadCallBackContext.error(errorMsg);
                            }

                            @Override
                            public void onNext(BaseRespPojo<FederationToken> pojo) {
                                hideLoadingView();
                                FederationToken token = pojo.getData();
                                // A response without data counts as a format error, and the camera
                                // is not opened.
                                if (token == null) {
                                    ToastUtils.showToast(app.getString(R.string.data_formate_error));
                                    uploadCallBackContext.error(app.getString(R.string.data_formate_error));
                                    return;
                                }
                                // These values are cached so later calls within the freshness
                                // window skip the network request; the expiration feeds the check
                                // above.
                                PreferenceUtils.putString2(app, "accessKeyId", token.getAccessKeyId());
                                PreferenceUtils.putString2(app, "accessKeySecret", token.getAccessKeySecret());
                                PreferenceUtils.putString2(app, "securityToken", token.getSecurityToken());
                                PreferenceUtils.putLong2(app, "expiration", token.getExpiration());
                                OSSStsTokenCredentialProvider credentialProvider =
                                        new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken());
                                // The shared client must hold the new credentials before the
                                // camera opens, because the upload in onActivityResult uses
                                // app.ossClient.
                                app.ossClient.updateCredentialProvider(credentialProvider);

                                startCamera(cordova.getActivity(), stepId);
                            }
                        });
            } else {
                // Without a logged-in user, the login screen opens and the JavaScript call fails
                // with the login message.
                ToastUtils.showToast(app.getString(R.string.login_forbidden));
                GFDApplication.startLoginActivity(cordova.getActivity());
                uploadCallBackContext.error(app.getString(R.string.login_forbidden));
            }
        } else {
            OSSStsTokenCredentialProvider credentialProvider =
                    new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            app.ossClient.updateCredentialProvider(credentialProvider);

            startCamera(cordova.getActivity(), stepId);
        }
    }

    /**
     * The type argument is passed to CameraActivity as "idcard_type". Request code 102 identifies
     * this launch in onActivityResult.
     */
    final void startCamera(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("idcard_type", type);
        cordova.startActivityForResult(this, intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK reaches the default branch, whatever the request code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 102) {
                    // CameraActivity is expected to return the saved photo's path under
                    // "image_path".
                    String imagePath = intent.getStringExtra("image_path");
                    if (StringUtils.isNotBlank(imagePath)) {
                        try {
                            // Missing coordinates default to "0", which parses to 0.0. Any failure
                            // while writing the signed file is printed, and the upload goes ahead
                            // anyway.
                            String latitude = PreferenceUtils.getString2(app, "location_latitude", "0");
                            String longitude = PreferenceUtils.getString2(app, "location_longitude", "0");
                            app.writeSignedFile(imagePath, Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // For example, imagePath "/x/y/abc" gives fileName "abc" and key
                        // "<userId>/<expirationTime>/abc.jpg", using File.separator between the
                        // parts.
                        String fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);

                        String key = GFDApplication.userInfo.getUserId() + File.separator + expirationTime + File.separator + fileName + ".jpg";
                        try {
                            showLoadingView(app.getString(R.string.loading_dialog_message));
                            // The upload goes to bucket "gongfu2" under the key above. Toasts
                            // inside the callbacks are posted to the UI thread because the
                            // callbacks may run on another thread.
                            new PutObjectSamples(app.ossClient, "gongfu2", key, imagePath).asyncUpload(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    hideLoadingView();
                                    cordova.getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.showToast(app.getString(R.string.upload_success));
                                        }
                                    });
                                    // Success is reported with no payload.
                                    uploadCallBackContext.success();
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // The client and service branches are checked separately, and
                                    // each one reports its own error.
                                    hideLoadingView();
                                    // 请求异常
                                    if (clientException != null) {
                                        // 本地异常如网络异常等
                                        clientException.printStackTrace();
                                        cordova.getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showToast(app.getString(R.string.net_work_error));
                                            }
                                        });
                                        uploadCallBackContext.error(app.getString(R.string.net_work_error));
                                    }
                                    if (serviceException != null) {
                                        // 服务异常
                                        Log.e("ErrorCode", serviceException.getErrorCode());
                                        Log.e("RequestId", serviceException.getRequestId());
                                        Log.e("HostId", serviceException.getHostId());
                                        Log.e("RawMessage", serviceException.getRawMessage());

                                        // Resetting the stored expiration to 0 makes the next call
                                        // fetch new credentials, since the current time minus 0
                                        // exceeds 270000.
                                        PreferenceUtils.putLong2(app, "expiration", 0L);
                                        cordova.getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showToast(app.getString(R.string.net_work_server_error));
                                            }
                                        });
                                        // The service error's raw message is passed to JavaScript,
                                        // while the user sees a generic toast.
                                        uploadCallBackContext.error(serviceException.getRawMessage());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            uploadCallBackContext.error(app.getString(R.string.net_work_error));
                            // Same reset: a failure while starting the upload also forces a
                            // credential refresh on the next call.
                            PreferenceUtils.putLong2(app, "expiration", 0L);
                        }

                    } else {
                        // A blank path from the camera is reported as a storage read or write
                        // error.
                        ToastUtils.showToast(app.getString(R.string.read_write_sdcard_error));
                        uploadCallBackContext.error(app.getString(R.string.read_write_sdcard_error));
                    }
                    intent.putExtra("cordova_continue", false);
                }
                break;
            default:
                // For example, when the user leaves the camera without taking a photo, the
                // JavaScript call fails with the cancel message.
                uploadCallBackContext.error(app.getString(R.string.operate_cancel));
                break;
        }
    }
}
