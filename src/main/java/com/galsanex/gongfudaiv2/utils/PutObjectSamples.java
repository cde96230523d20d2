/*
 * Holds an OSS client together with a bucket, an object key and a local file path, and starts the
 * upload when asyncUpload is called. A fresh request is built on each call. The returned task lets
 * the caller cancel or wait, and the callback reports success or failure.
 */
package com.galsanex.gongfudaiv2.utils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one local file to an OSS bucket under a key.
 */
public class PutObjectSamples {

    private final OSS oss;
    private final String bucket;
    private final String objectKey;
    private final String localPath;

    public PutObjectSamples(OSS oss, String bucket, String objectKey, String localPath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.localPath = localPath;
    }

    public OSSAsyncTask asyncUpload(OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return oss.asyncPutObject(new PutObjectRequest(bucket, objectKey, localPath), callback);
    }
}
