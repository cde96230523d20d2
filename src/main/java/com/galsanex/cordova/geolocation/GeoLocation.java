/*
 * Serves getCurrentPosition by registering this plugin as App.locationCallback, asking
 * App.locationClient for a fix, and queuing the callback. When onMLocation fires, every queued
 * callback gets the same answer, after which the queue is emptied. On success that answer is a
 * JSON object with province and coords built from values stored in preferences; otherwise it is an
 * error.
 */
package com.galsanex.cordova.geolocation;

import android.app.Activity;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.App.OnMLocation;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocation extends CordovaPlugin implements OnMLocation {

    // 当前位置
    private static final String PLUGIN_GET_CURRENT_POSITION = "getCurrentPosition";
    
    // 回调列表
    private ArrayList<CallbackContext> callbackList = new ArrayList<CallbackContext>();

    /**
     * 执行
     */
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) {
    	
    	if(PLUGIN_GET_CURRENT_POSITION.equals(action)){
    		getCurrentPosition(callbackContext);
    	}
    	
        return true;
    }

    /**
     * 获取地理位置
     */
    private void getCurrentPosition(CallbackContext callbackContext) {
    	// App.locationCallback holds a single listener, so the plugin instance that asked last
    	// receives the result.
    	App.locationCallback = this;
        App.locationClient.requestLocation();
        this.callbackList.add(callbackContext);
    }

	@Override
	public void onMLocation(boolean isSuccess, String msg) {
		
		if(isSuccess){
			//从preference中获取地址信息
			Activity activity = this.cordova.getActivity();
			// Missing preference values default to empty strings, which still produce valid JSON.
			String latitude = PreferenceUtils.getString2(activity, "location_latitude", "");
			String longitude = PreferenceUtils.getString2(activity, "location_longitude", "");
			String province = PreferenceUtils.getString2(activity, "location_province", "");
			
			//生成JSON字符串
			StringBuilder builder = new StringBuilder();
			// Builds e.g. {province: "P", coords: { longitude:"2", latitude:"1"}}. Values go in
			// unescaped, so a quote inside one makes the JSONObject parse fail, and that caller
			// gets the error instead.
			builder.append("{province: \"").append(province).append("\", coords: { longitude:\"")
				.append(longitude).append("\", latitude:\"").append(latitude).append("\"}}");
			
			String json = builder.toString();
	    	
	    	//同步回调js callback
	    	for(CallbackContext cc : this.callbackList){
	    		try {
	    			
					cc.success(new JSONObject(json));
				} catch (JSONException e) {
					e.printStackTrace();
					cc.error("Cannot get current position");
				}
	    	}
	    	
		}else{
			
	    	//同步回调js callback
	    	for(CallbackContext cc : this.callbackList){
				cc.error("Cannot get current position");
	    	}
		}
		
		// Clearing the list means each queued callback is answered exactly once.
		this.callbackList.clear();
	}
}
