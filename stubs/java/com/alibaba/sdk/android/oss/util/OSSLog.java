// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
package com.alibaba.sdk.android.oss.util;

public class OSSLog {

    public static void disableLog() {
        com.alibaba.sdk.android.oss.common.OSSLog.disableLog();
    }
}
