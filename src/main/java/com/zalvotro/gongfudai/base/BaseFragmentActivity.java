package com.zalvotro.gongfudai.base;

import android.content.Intent;
import android.os.Bundle;

import com.galsanex.gongfudaiv2.utils.LogUtil;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebViewImpl;
import org.json.JSONException;

/**
 * Base of the earlier version's Cordova pages and fragment hosts: a BaseActivity that carries the
 * Cordova web view (appView, created by the subclass) and hands activity results, permission
 * results and saved state to Cordova. Its errors arrive through onError.
 */
public abstract class BaseFragmentActivity extends BaseActivity {
    protected CordovaWebViewImpl appView;
    protected CordovaInterfaceImpl cordovaInterface = new CordovaInterfaceImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    /** Pages that can reload override this. */
    public void onRefresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        cordovaInterface.setActivityResultRequestCode(requestCode);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults);
        } catch (JSONException e) {
            LogUtil.logDebug("JSONException: Parameters fed into the method are not valid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        cordovaInterface.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appView != null) {
            appView.handleDestroy();
        }
    }
}
