// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
package com.alibaba.sdk.android.oss.model;

/** Gives the STS token for each upload; called on the upload's worker thread. */
public abstract class StsTokenGetter {

    public abstract OSSFederationToken getFederationToken();
}
