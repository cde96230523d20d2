/*
 * Bridges two JavaScript actions to the App instance. logWithStep records a step id and then
 * uploads the recorded points. logBlackBox saves a payload and then uploads it. execute reads the
 * first argument with getParamAtIndex and routes by action name, and each handler replies success
 * once both App calls return.
 */
package com.galsanex.cordova.bizlog;

import com.zalvotro.gongfudai.App;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class BusinessLog extends CordovaPlugin {

    // 埋点
    private static final String PLUGIN_LOG_STEP = "logWithStep";
    
    // 黑盒数据
    private static final String PLUGIN_LOG_BLACK_BOX = "logBlackBox";

    /**
     * 获取param
     */
    private String getParamAtIndex(JSONArray args, int index) {
        String param = null;
        // Returns null when the index is past the end of the array or getString throws, so both
        // handlers may receive null.
        if (index < args.length()) {
            try {
                param = args.getString(index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return param;
    }

    /**
     * 执行
     */
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) {
        if (PLUGIN_LOG_STEP.equals(action)) {
            String logEvent = getParamAtIndex(args, 0);
            logWithStep(logEvent, callbackContext);
        }else if(PLUGIN_LOG_BLACK_BOX.equals(action)){
        	String blackBox = getParamAtIndex(args, 0);
        	logBlackBox(blackBox, callbackContext);
        }
        // Returns true for every action name, including names matched by neither branch.
        return true;
    }

    /**
     * 记录步骤
     */
    private void logWithStep(String stepId, CallbackContext callbackContext) {
        App application = (App) cordova.getActivity().getApplication();
        application.recordStep(stepId);
        application.uploadRecordPoints();
        callbackContext.success();
    }

    /**
     * 上传黑盒数据
     */
    private void logBlackBox(String blackBox, CallbackContext callbackContext) {
        App application = (App) cordova.getActivity().getApplication();
        application.saveBlackBox(blackBox);
        application.uploadBlackBox();
        callbackContext.success();
    }
}
