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
     * obj must not be null. taskid, title and messageid are not read here, and data is always
     * assigned.
     */
    public PushReceiverMessage(JSONObject obj) {
        this.msg_code = obj.optString("msgCode");
        this.msg_title = obj.optString("msgTitle");
        this.msg_content = obj.optString("msgContent");
        if (obj.optJSONObject("data") != null) {
            this.data = new PushReceiverMessage$ContentData(this, obj.optJSONObject("data"));
        } else {
            this.data = new PushReceiverMessage$ContentData(this);
        }
    }
}
