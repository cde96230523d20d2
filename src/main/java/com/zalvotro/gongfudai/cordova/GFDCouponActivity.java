/*
 * Cordova screen whose URL is DsApi.couponUrl filled with the logged-in user's id and token, in
 * place of any URL extra.
 */
package com.zalvotro.gongfudai.cordova;

import com.zalvotro.gongfudai.App;

public class GFDCouponActivity extends GFDCordovaCommonActivity {

    @Override
    protected void initPageConfig() {
        super.initPageConfig();
        loadUrl = String.format(com.zalvotro.gongfudai.utils.DsApi.couponUrl, App.userInfo.getUserId(), App.userInfo.getToken());
    }
}
