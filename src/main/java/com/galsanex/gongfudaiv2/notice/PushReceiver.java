/*
 * Receives broadcasts from the push SDK, keyed by an int action in the extras. For a payload
 * broadcast it acknowledges the message through PushManager and decodes the payload bytes as JSON
 * into a PushReceiverMessage. It then attaches the task and message ids and hands the message to
 * NotificationHelper.show. Other actions post nothing.
 */
package com.galsanex.gongfudaiv2.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.galsanex.gongfudaiv2.pojo.PushReceiverMessage;
import com.galsanex.gongfudaiv2.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // Action 10001 carries a payload with its taskid and messageid, and 10002 carries a
        // clientid; any other action is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                LogUtil.logError("receive push msg");
            {
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                String taskId = bundle.getString("taskid");
                String messageId = bundle.getString("messageid");
                // 第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 90001);
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    LogUtil.logError("receive push msg:data-->" + data);
                    try {
                        PushReceiverMessage message = new PushReceiverMessage(new JSONObject(data));
                        // The ids come from the broadcast rather than the JSON, and taskid later
                        // fixes the notification id.
                        message.taskid = taskId;
                        message.messageid = messageId;
                        NotificationHelper.show(context, message);
                    } catch (JSONException e) {

                    }

                }
            }
            break;
            case 10002: {
                // 获取ClientID(CID)
                bundle.getString("clientid");
            }
            break;
            default:
                break;
        }
    }
}
