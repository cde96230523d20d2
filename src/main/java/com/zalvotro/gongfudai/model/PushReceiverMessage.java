package com.zalvotro.gongfudai.model;

import org.json.JSONObject;

public class PushReceiverMessage {
    public PushReceiverMessage$ContentData data;
    public String msg_code;
    public String msg_content;
    public String msg_title;
    public String taskid;
    /**
     * Default ticker text. The JSON constructor does not change it.
     */
    public String ticker = "新消息";
    public String title;
    public String messageid;


    public PushReceiverMessage() {
    }

    /**
     * json must not be null. taskid, title and messageid are not read here, and data is always
     * assigned.
     */
    public PushReceiverMessage(JSONObject json) {
        this.msg_code = json.optString("msgCode");
        this.msg_title = json.optString("msgTitle");
        this.msg_content = json.optString("msgContent");
        if (json.optJSONObject("data") != null) {
            this.data = new PushReceiverMessage$ContentData(this, json.optJSONObject("data"));
        } else {
            this.data = new PushReceiverMessage$ContentData(this);
        }
    }
}
