/*
 * Routes page navigation requested by the web layer. "push" opens a new activity either by class
 * name or by loading a URL into a cordova activity. "pop", "exit" and "popTo" finish the current
 * activity and store a remaining pop count in its result. Pushes are started for a result under
 * REQUEST_CODE_CORDOVA_ACTIVITY with this plugin as the receiver, and the push's callback is kept
 * in mCallbackContext so onActivityResult can answer it when the child returns. While a forced
 * update is pending, every push is refused; "logout" hands off to GFDApplication.logout.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.GFDApplication;
import com.galsanex.gongfudaiv2.utils.DialogHelper;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Class Page plugin for router.
 */
public class PageController extends CordovaPlugin {
	//the request declaration
	public static final int REQUEST_CODE_CORDOVA_ACTIVITY = 11;
	
	// 路由模式
	private static final String PLUGIN_PUSH = "push";
	private static final String PLUGIN_POP  = "pop";
	private static final String PLUGIN_EXIT = "exit";
	private static final String PLUGIN_POPTO = "popTo";
	private static final String PLUGIN_LOGOUT = "logout";
	
	/** native --> web */
	CallbackContext mCallbackContext;
	
	/**
	 * get para mater
	 *
	 * @param args the args
	 * @param i the i
	 * @return the param at index
	 */
	private String getParamAtIndex(JSONArray args, int i) {
		String param = null;
		if (i < args.length()) {
			try {
				param = args.getString(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return param;
	}
	
	/**
	 * overwrite execute method
	 * 
	 * @param action the action
	 * @param args   the args
	 * @param callbackContext the cordova context
	 * @return true only for a handled push
	 * @throws JSONException the json exception
	 * @see org.apache.cordova.CordovaPlugin#execute(java.lang.String, org.json.JSONArray, org.apache.cordova.CallbackContext)
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		// Only a push returns true, including a push whose type is neither "class" nor "url",
		// which gets no callback; every other action is handled but still returns false.
		String type = null;
		if (PLUGIN_PUSH.equals(action)) {
			
			// The cast requires the application object to be a GFDApplication.
			final GFDApplication app = (GFDApplication) cordova.getActivity().getApplication();
			// if force to update
			if (app.isForceUpdate()) {
				// enter update
				final Activity activity = cordova.getActivity();
				// The update dialog is shown and the push is refused with an error, so no new page
				// opens until the update happens.
				DialogHelper.createMessageAlertDialog(activity, activity.getString(R.string.app_update_now), null).show();
				callbackContext.error("需要更新最新版本");
				return false;
			}
			type = this.getParamAtIndex(args, 0);
			// Argument layouts: "class" takes [type, className, title], and "url" takes [type,
			// url, title, className], where className is optional.
			if ("class".equals(type)){
				String className = this.getParamAtIndex(args, 1);
				String title = this.getParamAtIndex(args, 2);
				this.pushNative(className, title, callbackContext);	
			}else if ("url".equals(type)){
				String url = this.getParamAtIndex(args, 1);
				String title = this.getParamAtIndex(args, 2);
				String className = this.getParamAtIndex(args, 3);
				this.pushUrl(url,title,className, callbackContext);
			}
			return true;
		} else if (PLUGIN_EXIT.equals(action)) {
			this.exit(callbackContext);
		} else if (PLUGIN_POP.equals(action)) {
			this.pop(callbackContext);
		} else if (PLUGIN_POPTO.equals(action)) {
			String popCount = this.getParamAtIndex(args, 0);
			// A missing argument is turned into the empty string before parsing.
			this.popTo(Integer.parseInt(popCount == null ? "" : popCount), callbackContext);
		}else if (PLUGIN_LOGOUT.equals(action)){
			this.logout();
		}
		return false;

	}
	
	/**
	 * logout
	 */
	private void logout(){
		GFDApplication.logout(cordova.getActivity(), 4);
	}
	
	/**
	 * Pushes a new cordova view.
	 * 
	 * @param url   the url use to start new activity.
	 * @param title the title for cordova view
	 * @param className the activity class, the common cordova activity if empty
	 * @param callbackContext the cordova context
	 */
	private void pushUrl(String url,final String title,final String className, CallbackContext callbackContext) {
		// Stored before posting to the UI thread because the runnable answers through this field,
		// not through the parameter.
		mCallbackContext = callbackContext;
		// run in ui thread
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				try {
					Activity activity = cordova.getActivity();
					Class<?> activityClass = null;
					// 如果不传
					if(TextUtils.isEmpty(className)){
						// A null or empty class name falls back to the common cordova activity,
						// and a name that cannot be loaded lands in the catch below as an error.
						activityClass = Class.forName("com.galsanex.gongfudaiv2.views.activities.GFDCordovaCommonActivity");
					}else{
						activityClass = Class.forName(className);
					}
					
					Intent intent = new Intent(activity, activityClass);
					intent.putExtra("cordova_load_url", url);
					intent.putExtra("cordova_title", title);
					// The new activity receives the page URL and title as the extras
					// "cordova_load_url" and "cordova_title".
					cordova.startActivityForResult(PageController.this, intent, REQUEST_CODE_CORDOVA_ACTIVITY);	
					mCallbackContext.success();
				} catch (Exception e) {
					mCallbackContext.error("class not find exception");
				}
			}
		});
	}
	
	/**
	 * Pushes a new cordova view.
	 * 
	 * @param className use to load native class
	 * @param title the title for the new view
	 * @param callbackContext the cordova context
	 */
	private void pushNative(String className, String title, CallbackContext callbackContext) {
		// Nothing is started for a null or empty class name.
		if (!TextUtils.isEmpty(className)) {
			Activity activity;
			try {
				activity = cordova.getActivity();
				Intent intent = new Intent();
				// The class is named relative to this app's package, so a wrong name only shows up
				// when the start call throws.
				intent.setClassName(activity,className);
				intent.putExtra("cordova_title", title);
				cordova.startActivityForResult(this, intent, REQUEST_CODE_CORDOVA_ACTIVITY);
				// Assigned only after the start succeeded, so onActivityResult answers this push
				// and not a failed one.
				mCallbackContext = callbackContext;
			} catch (Exception e) {
				callbackContext.error("class not find exception");
			}	
		}
	}
	
	/**
	 * Pop a cordova activity.
	 * 
	 * @param callbackContext the cordova context
	 */
	private void pop(CallbackContext callbackContext) {
		// popTo(1) stores a popCount of 0, meaning no further activities need closing.
		this.popTo(1, callbackContext);
	}

	/**
	 * Exits the current cordova view, same as pop.
	 * 
	 * @param callbackContext
	 *            the cordova callback context
	 */
	private void exit(CallbackContext callbackContext) {
		this.pop(callbackContext);
	}

	/**
	 * Pop to index of cordova activity stack.
	 *
	 * @param index the index of cordova activity stack
	 * @param callbackContext the cordova context
	 */
	private void popTo(int index, CallbackContext callbackContext) {
		Activity activity = cordova.getActivity();
		
		// pass the remaining pop count back to the previous activity
		Intent intent = new Intent();
		// The count sent back is one less than requested, because this activity is the one being
		// closed; popTo(3) finishes this activity and reports 2.
		intent.putExtra("popCount", index -1);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		callbackContext.success();
	}
	
	/** 
	 * overwrite the method in CordovaPlugin
	 * @see org.apache.cordova.CordovaPlugin#onDestroy()
	 */
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Cleared so a result that arrives after destruction doesn't reach a stale callback.
	    mCallbackContext = null;
	}
	
	/**
	 * overwrite the method in CordovaPlugin 
	 *
	 * @param requestCode the request code
	 * @param resultCode  the result code
	 * @param intent 		 the data which stored value from other cordova activity for current cordova
	 * @see org.apache.cordova.CordovaPlugin#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// requestCode is not checked, so any result answers the stored callback: RESULT_OK gives
		// success, RESULT_CANCELED gives error(1), and other codes give nothing.
		super.onActivityResult(requestCode, resultCode, intent);
		if(mCallbackContext != null){
			if (resultCode == Activity.RESULT_OK) {
				mCallbackContext.success();
			}
			else if (resultCode == Activity.RESULT_CANCELED) {
				mCallbackContext.error(1);
			}
		}
	}
}
