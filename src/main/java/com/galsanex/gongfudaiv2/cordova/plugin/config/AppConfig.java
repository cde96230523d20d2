/*
 * Exposes app configuration to the web layer through three bridge actions. "load" returns the page
 * and gateway base URLs together with the current user's id and token as one JSON object. "get"
 * and "set" read and write a single string preference by key through PreferenceUtils, with the
 * hosting activity as context. The plugin itself keeps no state between calls.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.config;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig extends CordovaPlugin {

	private static final String PLUGIN_GET_CONFIG = "get";
	private static final String PLUGIN_SET_CONFIG = "set";
	private static final String PLUGIN_LOAD_CONFIG = "load";

	// base urls handed to the web pages
	private static final String PAGE_URL = TFApi.resolveUrl("https://www.lender.example/h5v2/");
	private static final String BIZ_GATEWAY_URL = TFApi.GATEWAY_URL;
	
	/**
	 * Returns null when the array is too short for the index or when reading the element throws;
	 * the exception is printed and not rethrown, so callers must accept a null key or value.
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
	 * Every action reports true to the bridge, and an unrecognised action falls through without
	 * answering the callback.
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if (PLUGIN_LOAD_CONFIG.equals(action)) {
			this.load(callbackContext);
		}else if (PLUGIN_GET_CONFIG.equals(action)){
			String key = this.getParamAtIndex(args, 0);
			// The key is null when no argument was passed, and an absent preference comes back as
			// the empty string rather than null.
			String value = PreferenceUtils.getString2(cordova.getActivity(), key, "");
			callbackContext.success(value);
		}else if (PLUGIN_SET_CONFIG.equals(action)){
			String key = this.getParamAtIndex(args, 0);
			// With only one argument the value passed to putString2 is null.
			String value = this.getParamAtIndex(args, 1);
			PreferenceUtils.putString2(cordova.getActivity(), key, value);
			callbackContext.success();
		}
		return true;
	}
	
	/**
	 * load
	 * @param cb callback connect
	 */
	private void load(CallbackContext cb){
		
		// The map goes straight into JSONObject, so its keys are exactly the property names the
		// page sees.
		Map<String, Object> map = new HashMap<String, Object>();
		
		// make sure both urls end with '/'
		String page_url = "/".equals(PAGE_URL.charAt(PAGE_URL.length() -1) +  "") ?  PAGE_URL : (PAGE_URL + "/");
		String biz_gateway_url = "/".equals(BIZ_GATEWAY_URL.charAt(BIZ_GATEWAY_URL.length() - 1) + "") ? BIZ_GATEWAY_URL : (BIZ_GATEWAY_URL + "/");
		
		map.put("page_url", page_url);
		map.put("biz_gateway_url",biz_gateway_url );
		// With nobody signed in (userInfo null), id and token are sent as empty strings, so both
		// keys are always present.
		map.put("user_id", null == GFDApplication.userInfo ? "" : GFDApplication.userInfo.getUserId());
		map.put("token", null == GFDApplication.userInfo ? "" : GFDApplication.userInfo.getToken());
		cb.success(new JSONObject(map));
	}
}
