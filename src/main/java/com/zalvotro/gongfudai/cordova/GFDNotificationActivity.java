/*
 * Cordova screen that loads DsApi.notificationUrl with the user's id and token. Its push handler
 * opens a notification detail screen when given a showTextNotification command.
 */
package com.zalvotro.gongfudai.cordova;

import android.content.Intent;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.NotificationDetailActivity;
import com.zalvotro.gongfudai.utils.DsApi;

import org.json.JSONArray;

public class GFDNotificationActivity extends GFDCordovaCommonActivity {

    @Override
    protected void initPageConfig() {
        super.initPageConfig();
        loadUrl = String.format(DsApi.notificationUrl, App.userInfo.getUserId(), App.userInfo.getToken());
    }

    public void push(JSONArray array) {
        // Element 0 is the command, and elements 1 to 3 are the title, time and content; optString
        // gives an empty string for any that are missing.
        String method = array.optString(0);
        if ("showTextNotification".equals(method)) {
            Intent intent = new Intent(this, NotificationDetailActivity.class);
            String noticeTitle = array.optString(1);
            String noticeTime = array.optString(2);
            String noticeContent = array.optString(3);

            intent.putExtra("notice_title", noticeTitle);
            intent.putExtra("notice_time", noticeTime);
            intent.putExtra("notice_content", noticeContent);
            // CLEAR_TOP with SINGLE_TOP reuses a detail screen already on the stack instead of
            // stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }


}
