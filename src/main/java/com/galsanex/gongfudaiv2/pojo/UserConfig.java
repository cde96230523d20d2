/*
 * Plain bean for update configuration: download url, update message, version, two int update flags
 * and an H5 online-mode switch. The setters store values without any checks.
 */
package com.galsanex.gongfudaiv2.pojo;

public class UserConfig {

    private String downloadurl;
    private String updatemsg;
    /**
     * needupdate and forceupdate are ints, not booleans, and nothing here limits their values.
     */
    private int needupdate;
    private String version;
    private int forceupdate;
    private boolean h5OnlineMode;

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setUpdatemsg(String updatemsg) {
        this.updatemsg = updatemsg;
    }

    public String getUpdatemsg() {
        return updatemsg;
    }

    public void setNeedupdate(int needupdate) {
        this.needupdate = needupdate;
    }

    public int getNeedupdate() {
        return needupdate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setForceupdate(int forceupdate) {
        this.forceupdate = forceupdate;
    }

    public int getForceupdate() {
        return forceupdate;
    }

    public void setH5OnlineMode(boolean h5OnlineMode) {
        this.h5OnlineMode = h5OnlineMode;
    }

    /**
     * Boolean getter named with get rather than is.
     */
    public boolean getH5OnlineMode() {
        return h5OnlineMode;
    }
}
