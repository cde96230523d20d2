/*
 * Cordova screen that loads DsApi.selectCardUrl, filled with the user's id and token.
 */
package com.zalvotro.gongfudai.cordova;

import android.content.Intent;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.utils.DsApi;

public class GFDListCardActivity extends GFDCordovaCommonActivity {


    @Override
    protected void initPageConfig() {
        super.initPageConfig();
        loadUrl = String.format(DsApi.selectCardUrl, App.userInfo.getUserId(), App.userInfo.getToken());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After the base pop-count handling runs, this also reloads the page when a request with
        // code 106 returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 106) {
            onRefresh();
        }
    }

}
