// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
package com.alibaba.sdk.android.oss.model;

public class OSSFederationToken {
    private final String tempAk;
    private final String tempSk;
    private final String securityToken;
    private final long expiration;

    public OSSFederationToken(String tempAk, String tempSk, String securityToken, long expiration) {
        this.tempAk = tempAk;
        this.tempSk = tempSk;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getTempAk() {
        return tempAk;
    }

    public String getTempSk() {
        return tempSk;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public long getExpiration() {
        return expiration;
    }
}
