package com.zalvotro.gongfudai.model;

import org.json.JSONObject;

public class PushReceiverMessage$ContentData {
    public String destinationAndroidClass;
    public JSONObject params;
    final PushReceiverMessage parent;
    public String title;
    public String url;

    /**
     * json must not be null. params stays null when the key is missing or not an object.
     */
    public PushReceiverMessage$ContentData(PushReceiverMessage message, JSONObject json) {
        super();
        this.parent = message;
        this.title = json.optString("title");
        this.url = json.optString("url");
        this.destinationAndroidClass = json.optString("destinationAndroidClass");
        this.params = json.optJSONObject("params");
    }

    /**
     * Fallback when a message has no data object: empty title and url, and the home activity as the
     * target.
     */
    public PushReceiverMessage$ContentData(PushReceiverMessage message) {
        super();
        this.parent = message;
        this.title = "";
        this.url = "";
        this.destinationAndroidClass = "com.zalvotro.gongfudai.HomeActivity";
    }
}
