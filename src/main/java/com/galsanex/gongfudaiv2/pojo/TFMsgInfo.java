/*
 * Plain bean carrying one boolean, read through isHasMsg and written through setHasMsg.
 */
package com.galsanex.gongfudaiv2.pojo;

public class TFMsgInfo {

    /**
     * 表示是否有最新消息。
     */
    private boolean hasMsg;

    public boolean isHasMsg() {
        return hasMsg;
    }

    public void setHasMsg(boolean hasMsg) {
        this.hasMsg = hasMsg;
    }
}
