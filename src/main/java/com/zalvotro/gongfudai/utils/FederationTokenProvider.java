/*
 * Supplies the OSS SDK with temporary credentials. It reuses the access key, secret and security
 * token kept in preferences while their stored expiry is far enough away, and otherwise fetches a
 * new token through FederationTokenGetter. FileUtils registers it as the SDK's global token
 * getter.
 */
package com.zalvotro.gongfudai.utils;

import com.galsanex.gongfudaiv2.utils.ToastUtils;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.alibaba.sdk.android.oss.model.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.zalvotro.gongfudai.App;
import com.galsanex.gongfudaiv2.pojo.FederationToken;
import com.zalvotro.gongfudai.model.FederationTokenGetter;

import java.util.Date;

final class FederationTokenProvider extends StsTokenGetter {

    @Override
    public OSSFederationToken getFederationToken() {
        FederationToken federationToken = null;
        // The stored expiration is in ms; a missing value reads as 0. A new token is fetched once
        // less than 270000 ms remain before it. For example, 1,000,000 stored and now 800,000
        // leaves 200,000, so a fetch happens.
        if (PreferenceUtils.getLong2(App.getContext(), App.expirationField, 0) - new Date().getTime() < 270000) {
            federationToken = FederationTokenGetter.getToken();
            // A failed fetch shows a long toast and returns null to the SDK instead of falling
            // back to the stored values.
            if (federationToken == null) {
                ToastUtils.showLongToast("获取FederationToken失败!");
                return null;
            }
        } else {
            // The stored milliseconds are divided by 1000, so the rebuilt token carries seconds;
            // 1,000,000 ms becomes 1000.
            long expiration = PreferenceUtils.getLong2(App.getContext(), App.expirationField, 0) / 1000;
            federationToken = new FederationToken(PreferenceUtils.getString2(App.getContext(), App.accessKeyField, ""),
                    PreferenceUtils.getString2(App.getContext(), App.secretKeyField, ""),
                    PreferenceUtils.getString2(App.getContext(), App.securityTokenField, ""),
                    expiration);
        }
        // Both branches end here, copying the four fields into the SDK's own token type.
        return new OSSFederationToken(federationToken.getAccessKeyId(), federationToken.getAccessKeySecret(),
                federationToken.getSecurityToken(), federationToken.getExpiration());
    }
}
