// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;

import java.io.File;
import java.io.FileNotFoundException;

public class OSSFile {
    private final OSSService service;
    private final OSSBucket bucket;
    private final String objectKey;
    private String uploadFilePath;
    private String contentType;

    public OSSFile(OSSService service, OSSBucket bucket, String objectKey) {
        this.service = service;
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void setUploadFilePath(String path, String contentType) throws FileNotFoundException {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        this.uploadFilePath = path;
        this.contentType = contentType;
    }

    /** PUTs the file with the 2.9.21 client; the token comes from the service's StsTokenGetter at upload time. */
    public TaskHandler uploadInBackground(final SaveCallback callback) {
        final TaskHandler handler = new TaskHandler();
        final StsTokenGetter getter = service.getGlobalDefaultStsTokenGetter();
        OSSClient client = service.getClient(new OSSFederationCredentialProvider() {
            @Override
            public com.alibaba.sdk.android.oss.common.auth.OSSFederationToken getFederationToken() throws ClientException {
                com.alibaba.sdk.android.oss.model.OSSFederationToken token = getter == null ? null : getter.getFederationToken();
                if (token == null) throw new ClientException("no STS token");
                return new com.alibaba.sdk.android.oss.common.auth.OSSFederationToken(token.getTempAk(),
                        token.getTempSk(), token.getSecurityToken(), token.getExpiration());
            }
        });
        PutObjectRequest request = new PutObjectRequest(bucket.getBucketName(), objectKey, uploadFilePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(contentType);
        request.setMetadata(metadata);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (!handler.isCancelled()) callback.onProgress(objectKey, (int) currentSize, (int) totalSize);
            }
        });
        handler.setTask(client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (!handler.isCancelled()) callback.onSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (handler.isCancelled()) return;
                Exception cause = clientException != null ? clientException : serviceException;
                callback.onFailure(objectKey, new OSSException("upload of " + objectKey + " failed", cause));
            }
        }));
        return handler;
    }
}
