package com.zalvotro.gongfudai.model;

import org.json.JSONObject;

public class PushReceiverMessage$ContentData {
    public String destinationAndroidClass;
    public JSONObject params;
    final PushReceiverMessage parent;
    public String title;
    public String url;

    /**
     * obj must not be null. params stays null when the key is missing or not an object.
     */
    public PushReceiverMessage$ContentData(PushReceiverMessage message, JSONObject obj) {
        super();
        this.parent = message;
        this.title = obj.optString("title");
        this.url = obj.optString("url");
        this.destinationAndroidClass = obj.optString("destinationAndroidClass");
        this.params = obj.optJSONObject("params");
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
