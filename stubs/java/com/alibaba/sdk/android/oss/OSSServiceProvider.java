// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {
    private static final OSSService SERVICE = new OSSService();

    public static OSSService getService() {
        return SERVICE;
    }
}
