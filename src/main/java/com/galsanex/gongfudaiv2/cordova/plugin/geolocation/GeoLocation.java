/*
 * Answers the web layer's "getCurrentPosition" by asking the application's shared location client
 * for a fix and queuing the caller's callback. The plugin registers itself as the application's
 * location listener, so onMLocation runs when a fix succeeds or fails. It then reads the last
 * stored latitude, longitude and province from preferences and answers every queued callback on
 * the UI thread. The callbacks sit in a copy-on-write list because the bridge adds to it while the
 * UI thread iterates and removes.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.geolocation;

import android.app.Activity;

import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoLocation extends CordovaPlugin implements GFDApplication.OnMLocation{
	
	private static final String PLUGIN_GET_CURRENT_POSITION = "getCurrentPosition";
	List<CallbackContext> callbackList = new CopyOnWriteArrayList<CallbackContext>();

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		
		if(PLUGIN_GET_CURRENT_POSITION.equals(action)){
			this.getCurrentPosition(callbackContext);
			return true;
		}
		return false;
	}
	
	private void getCurrentPosition(CallbackContext callbackContext) {
		GFDApplication app = (GFDApplication) cordova.getActivity().getApplication();
		// Registering replaces any listener the application held before, so only the most recent
		// plugin to ask receives the result.
		app.locationCallback = this;
		app.locationClient.requestLocation();
		callbackList.add(callbackContext);
	}
	
	@Override
	public void onMLocation(final boolean isSuccess, String backInfo) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// The callbacks waiting now; one that the bridge adds meanwhile waits for the next fix.
				List<CallbackContext> waiting = new ArrayList<CallbackContext>(callbackList);
				if(isSuccess){
					Activity activity = cordova.getActivity();
					// The position is read from preferences rather than from backInfo, so each
					// value is whatever was last stored under its key, and a missing value becomes
					// "".
					String latitude = PreferenceUtils.getString2(activity, "location_latitude", "");
					String longitude = PreferenceUtils.getString2(activity, "location_longitude", "");
					String province = PreferenceUtils.getString2(activity, "location_province", "");
					// JSON text is built by concatenation with unquoted keys; for example,
					// province "P" and longitude "1.5" give {province: "P", coords: {
					// longitude:"1.5", ...}}. A value containing a double quote makes parsing
					// fail, and that callback gets the error below.
					String json = "{province: \"" + province + "\", coords: { longitude:\"" + longitude + "\", latitude:\"" + latitude + "\"}}";
					for (CallbackContext cb : waiting) {
						try {
							cb.success(new JSONObject(json));
						} catch (JSONException e) {
							e.printStackTrace();
							cb.error("Cannot get current position");
						}
					}
				}else{
					for (CallbackContext cb : waiting) {
						cb.error("Cannot get current position");
					}
				}
				// remove every answered cb whether or not them errors,avoid leak
				callbackList.removeAll(waiting);
			}
		});
	}
}
