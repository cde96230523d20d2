/*
 * Reads a class name, image, title and url from JSON; optString gives "" for missing keys, and a
 * null object leaves every field null.
 */
package com.zalvotro.gongfudai.model;

import org.json.JSONObject;

public class NotificationModel {
    public String destinationAndroidClass;
    public String image;
    public String title;
    public String url;

    public NotificationModel(JSONObject json) {
        if (json != null) {
            this.destinationAndroidClass = json.optString("destinationAndroidClass");
            this.image = json.optString("image");
            this.title = json.optString("title");
            this.url = json.optString("url");
        }
    }
}
