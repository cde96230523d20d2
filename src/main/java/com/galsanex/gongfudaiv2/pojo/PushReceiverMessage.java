/*
 * Holds one push message parsed from JSON: code, title and content at the top level, plus a nested
 * ContentData telling NotificationHelper which screen and url to open. The receiver fills in
 * taskid and messageid after parsing.
 */
package com.galsanex.gongfudaiv2.pojo;

import org.json.JSONObject;

public class PushReceiverMessage {


    public String taskid;
    public String messageid;

    public String msg_code;
    public String msg_title;
    public String msg_content;

    public ContentData data;

    public String title;
    public String ticker = "新消息";




    public PushReceiverMessage(){

    }

    public PushReceiverMessage(JSONObject jsonObject){
        // A missing key yields optString's default rather than null.
        this.msg_code = jsonObject.optString("msgCode");
        this.msg_title = jsonObject.optString("msgTitle");;
        this.msg_content = jsonObject.optString("msgContent");
        // data is never null after this constructor. Without a data object, the no-arg ContentData
        // is used, which targets HomeActivity with an empty title and url and no params.
        if(jsonObject.optJSONObject("data") != null) {
            this.data= new ContentData(jsonObject.optJSONObject("data"));
        }else{
            this.data = new ContentData();
        }

    }

    /**
     * This is an inner, non-static class, so each instance is tied to its enclosing
     * PushReceiverMessage.
     */
    public class ContentData{
        public String title ;
        public String url;

        public String destinationAndroidClass ;
        public JSONObject params;

        public ContentData(){
            title = "";
            url = "";
            destinationAndroidClass = "com.galsanex.gongfudaiv2.views.activities.HomeActivity";
        }

        public ContentData(JSONObject jsonObject){
            this.title = jsonObject.optString("title");
            this.url = jsonObject.optString("url");
            this.destinationAndroidClass = jsonObject.optString("destinationAndroidClass");
            // params stays null when absent, and buildUrl then adds no extra query entries.
            this.params = jsonObject.optJSONObject("params");
        }
    }

}
