/*
 * Answers the load action with one JSON object. The object holds the page base URL, the business
 * gateway URL, and the current user id and token read from the static App.userInfo. Both URLs are
 * made to end with a slash before they go into the map, and the callback gets success with the
 * object built from it. Other actions are accepted with true but get no reply.
 */
package com.galsanex.cordova.config;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.utils.DsApi;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig extends CordovaPlugin {

    // 配置信息
    private static final String PLUGIN_LOAD_CONFIG = "load";

    /**
     * 获取param
     */
    private String getParamAtIndex(JSONArray args, int index) {
        String param = null;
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
        
    	if(PLUGIN_LOAD_CONFIG.equals(action)){
    		load(callbackContext);
    	}
    	
        return true;
    }

    /**
     * 获取配置并返回
     */
    private void load(CallbackContext callbackContext) {
        Map<String, Object> params = new HashMap<String, Object>();

        // 1. 获取base_url
        String baseUrl = DsApi.API_BASE_URL;
        // Appends a slash only when it is missing, e.g. "base/path" becomes "base/path/" while
        // "base/path/" is left as is. charAt needs a non-empty string.
        if ('/' != baseUrl.charAt(baseUrl.length() - 1)) {
            baseUrl += "/";
        }

        // 2. 获取biz_gateway_url
        String gatewayUrl = "https://api.lender.example/gateway";

        if ('/' != gatewayUrl.charAt(gatewayUrl.length() - 1)) {
            gatewayUrl += "/";
        }

        // 3. 获取userId和token
        params.put("page_url", baseUrl);
        params.put("biz_gateway_url", gatewayUrl);
        params.put("user_id", App.userInfo.getUserId());
        params.put("token", App.userInfo.getToken());

        // 4. 返回值
        JSONObject result = new JSONObject(params);
        callbackContext.success(result);
    }
}
