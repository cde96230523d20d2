// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
// The endpoint is https://<global default host>, or, when the JVM system property gongfudai.server is set
// (e.g. http://127.0.0.1:8089), that server with path-style access: PUT <server>/<bucket>/<key>.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.StsTokenGetter;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;

import java.util.Collections;

public class OSSService {
    private Context context;
    private String hostId;
    private AuthenticationType authenticationType;
    private com.alibaba.sdk.android.oss.model.ClientConfiguration configuration =
            new com.alibaba.sdk.android.oss.model.ClientConfiguration();
    private StsTokenGetter stsTokenGetter;
    private OSSClient client;

    OSSService() {
    }

    public synchronized void setApplicationContext(Context context) {
        this.context = context;
        client = null;
    }

    public synchronized void setGlobalDefaultHostId(String hostId) {
        this.hostId = hostId;
        client = null;
    }

    /** Only federation (STS) tokens exist here. */
    public void setAuthenticationType(AuthenticationType authenticationType) {
        // Stored and never read in this stub; every upload signs with the StsTokenGetter's token,
        // whereas the 1.x SDK chose between AK/SK and STS signing by this type.
        this.authenticationType = authenticationType;
    }

    public synchronized void setClientConfiguration(com.alibaba.sdk.android.oss.model.ClientConfiguration configuration) {
        this.configuration = configuration;
        client = null;
    }

    public synchronized void setGlobalDefaultStsTokenGetter(StsTokenGetter stsTokenGetter) {
        this.stsTokenGetter = stsTokenGetter;
    }

    public synchronized StsTokenGetter getGlobalDefaultStsTokenGetter() {
        return stsTokenGetter;
    }

    public OSSBucket getOssBucket(String bucketName) {
        return new OSSBucket(bucketName);
    }

    public OSSFile getOssFile(OSSBucket bucket, String objectKey) {
        return new OSSFile(this, bucket, objectKey);
    }

    /** The 2.9.21 client the uploads go through, set to the given credentials (stand-in internals, used by OSSFile). */
    public synchronized OSSClient getClient(OSSCredentialProvider credentialProvider) {
        if (client != null) {
            client.updateCredentialProvider(credentialProvider);
        } else {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(configuration.getConnectTimeout());
            conf.setSocketTimeout(configuration.getSocketTimeout());
            conf.setMaxConcurrentRequest(configuration.getMaxConnections());
            String endpoint = "https://" + hostId;
            String server = System.getProperty("gongfudai.server");
            if (server != null && server.length() > 0) {
                endpoint = server;
                // a host outside the CNAME list with path-style access gives <server>/<bucket>/<key>
                conf.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(server).getHost()));
                conf.setPathStyleAccessEnable(true);
            }
            client = new OSSClient(context, endpoint, credentialProvider, conf);
        }
        return client;
    }
}
