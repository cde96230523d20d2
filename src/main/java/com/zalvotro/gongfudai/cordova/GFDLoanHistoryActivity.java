/*
 * Cordova screen that loads DsApi.loanHistoryUrl, filled with the user's id and token, in place of
 * the URL extra.
 */
package com.zalvotro.gongfudai.cordova;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.utils.DsApi;

public class GFDLoanHistoryActivity extends GFDCordovaCommonActivity {
    @Override
    protected void initPageConfig() {
        super.initPageConfig();
        loadUrl = String.format(DsApi.loanHistoryUrl, App.userInfo.getUserId(), App.userInfo.getToken());
    }
}
