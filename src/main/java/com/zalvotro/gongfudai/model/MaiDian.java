/*
 * Holds one tracking record as a LitePal entity: because the class extends DataSupport, LitePal
 * stores each private field as a column of a table row, and the inherited save and query methods
 * move the record in and out of the local database. A record carries the step and user it belongs
 * to, a description of the device, network and app, the state of its upload and a count of failed
 * uploads. The getters and setters only copy values and check nothing.
 */
package com.zalvotro.gongfudai.model;

import org.litepal.crud.DataSupport;

/**
 * A tracking point (埋点) waiting for upload; status 0 waiting, 1 uploading, 2 uploaded, 3 failed.
 */
public class MaiDian extends DataSupport {
    /**
     * stepId and userId tie the record to a step and a user as plain values; nothing here links
     * them to other rows.
     */
    private String stepId;
    private long userId;
    /**
     * Java's default of 0 means a newly built record has the first status of the class comment
     * until setStatus is called. There is a setter but no getter, so this object never hands the
     * status back itself.
     */
    private int status;
    private String brand;
    private String phonemodel;
    private String netModel;
    private int platformId;
    /**
     * No unit is fixed here for time; whatever long the caller stores is kept as is.
     */
    private long time;
    private String bsdeviceKey;
    private String appVersion;
    private String imei;
    private String channelSource;
    private String operator;
    private String operatorCode;
    private String phoneVersion;
    private String macAddress;
    /**
     * iemulator is an int while isjailbreak is a boolean, so the two device checks end up in
     * columns of different types.
     */
    private int iemulator;
    private String cpuabi;
    private String comment;
    private String imsi;
    private boolean isjailbreak;
    /**
     * Starts at 0 and changes only through setUploadFailCount; nothing here counts failures, caps
     * the value or resets it.
     */
    private int uploadFailCount;

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPhonemodel() {
        return phonemodel;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public String getNetModel() {
        return netModel;
    }

    public void setNetModel(String netModel) {
        this.netModel = netModel;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBsdeviceKey() {
        return bsdeviceKey;
    }

    public void setBsdeviceKey(String bsdeviceKey) {
        this.bsdeviceKey = bsdeviceKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getIemulator() {
        return iemulator;
    }

    public void setIemulator(int iemulator) {
        this.iemulator = iemulator;
    }

    public String getCpuabi() {
        return cpuabi;
    }

    public void setCpuabi(String cpuabi) {
        this.cpuabi = cpuabi;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * Bean naming on the field isjailbreak produces the doubled prefix isIsjailbreak. Renaming
     * either the field or the accessor changes the property name that tools derive from them.
     */
    public boolean isIsjailbreak() {
        return isjailbreak;
    }

    public void setIsjailbreak(boolean isjailbreak) {
        this.isjailbreak = isjailbreak;
    }

    public int getUploadFailCount() {
        return uploadFailCount;
    }

    public void setUploadFailCount(int uploadFailCount) {
        this.uploadFailCount = uploadFailCount;
    }
}
