/*
 * Carries a set of temporary OSS credentials: key id, secret, security token and expiry. The
 * SerializedName annotations let Gson map the short JSON names onto these fields. The constructor
 * also allows building one directly from values.
 */
package com.galsanex.gongfudaiv2.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary OSS keys from oss/authorise (JSON keys ak, sk, tempToken, expiration).
 */
public class FederationToken {

    @SerializedName("ak")
    private String accessKeyId;
    @SerializedName("sk")
    private String accessKeySecret;
    @SerializedName("tempToken")
    private String securityToken;
    /**
     * It has no annotation, so Gson reads it from a JSON key of the same name.
     */
    private long expiration;

    public FederationToken(String accessKeyId, String accessKeySecret, String securityToken, long expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public long getExpiration() {
        return expiration;
    }
}
