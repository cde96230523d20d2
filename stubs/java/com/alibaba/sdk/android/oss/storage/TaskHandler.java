// Stand-in for the Alibaba OSS Android SDK 1.x API (the old one v1 calls); uploads are handed on to the real 2.9.21 client.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

/** A running upload. After cancel() its SaveCallback hears nothing more. */
public class TaskHandler {
    private OSSAsyncTask<?> task;
    private volatile boolean cancelled;

    void setTask(OSSAsyncTask<?> task) {
        this.task = task;
    }

    public void cancel() {
        cancelled = true;
        task.cancel();
    }

    boolean isCancelled() {
        return cancelled;
    }
}
