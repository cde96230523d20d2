package com.zalvotro.gongfudai.model;

import org.json.JSONObject;

public class NotificationModel {
    public String destinationAndroidClass;
    public String image;
    public String title;
    public String url;

    /**
     * A null object leaves every field null. optString turns missing keys into empty strings.
     */
    public NotificationModel(JSONObject obj) {
        if (obj != null) {
            this.destinationAndroidClass = obj.optString("destinationAndroidClass");
            this.image = obj.optString("image");
            this.title = obj.optString("title");
            this.url = obj.optString("url");
        }
    }
}
