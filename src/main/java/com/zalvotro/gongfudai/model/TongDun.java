/*
 * Stores one pending black-box string as a LitePal entity, tied to a step and a user, with an
 * upload status and a failed-upload count that callers set.
 */
package com.zalvotro.gongfudai.model;

import org.litepal.crud.DataSupport;

/**
 * A Tongdun black box waiting for upload; status as in MaiDian.
 */
public class TongDun extends DataSupport {
    private String stepId;
    private long userId;
    /**
     * userId and status have setters but no getters here, and both stay 0 until they are set.
     */
    private int status;
    private String blackBox;
    private int uploadFailCount;

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBlackBox() {
        return blackBox;
    }

    public void setBlackBox(String blackBox) {
        this.blackBox = blackBox;
    }

    public int getUploadFailCount() {
        return uploadFailCount;
    }

    public void setUploadFailCount(int uploadFailCount) {
        this.uploadFailCount = uploadFailCount;
    }
}
