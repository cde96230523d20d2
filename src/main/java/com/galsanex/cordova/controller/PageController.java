/*
 * Lets the web page move between screens. push opens another activity, either a named native class
 * or a Cordova page loading a URL. pop, exit and popTo finish the current activity and hand its
 * caller a popCount through the activity result. Pushed activities are started for result and
 * their JavaScript callback is kept in mCallbackContext, so onActivityResult can answer it later.
 */
package com.galsanex.cordova.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.ToastUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

public class PageController extends CordovaPlugin {

    public static final int REQUEST_CODE_CORDOVA_ACTIVITY = 11;
    /**
     * Callback of the most recent push. A newer push replaces it, and onActivityResult answers
     * whichever one is stored.
     */
    CallbackContext mCallbackContext;
    
    /**
     * Push
     */
    private static final String PLUGIN_PUSH = "push";
    
    /**
     * 退出
     */
    private static final String PLUGIN_EXIT = "exit";
    
    /**
     * pop到得位置
     */
    private static final String PLUGIN_POPTO  = "popTo";
    
    /**
     * 弹出当前页
     */
    private static final String PLUGIN_POP = "pop";
    
    /**
     * log out
     */
    private static final String PLUGIN_LOGOUT = "logout";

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
    	boolean ret = true;
        if (PLUGIN_PUSH.equals(action)) {
            // While App.loginFlag is set, push opens nothing: it shows the query_app_version
            // alert, errors the callback and makes execute return false.
            if(App.loginFlag){
           	 Activity context = cordova.getActivity();
           	 DialogHelper.createMessageAlertDialog(context, context.getString(R.string.query_app_version), null).show();
        	    callbackContext.error("需要更新最新版本");
        	    ret = false;
            }else{
            	// Argument 0 selects the target kind. A type other than "class" or "url" gets no
            	// callback reply while execute still returns true.
            	String type = getParamAtIndex(args, 0);
                if("class".equals(type)){              
                	String classPath = getParamAtIndex(args, 1);
                	String title = getParamAtIndex(args, 2);       	
                	pushNative(classPath,title ,callbackContext);
                }else if("url".equals(type)){                	
                	String url = getParamAtIndex(args, 1);
                    String title = getParamAtIndex(args, 2);    
                    String className = getParamAtIndex(args, 3);
                    pushUrl(url, title,className,callbackContext);
                }
            }
        } else {
            if(PLUGIN_EXIT.equals(action)){
            	exit(callbackContext);
            } else if(PLUGIN_POP.equals(action)){
            	pop(callbackContext);
            } else if(PLUGIN_POPTO.equals(action)){
            	String popCount = getParamAtIndex(args, 0);
            	// A missing count becomes an empty string, and Integer.parseInt throws
            	// NumberFormatException for it or for any non-numeric text. That exception
            	// propagates out of execute.
            	popCount = (popCount==null)?"":popCount;
            	int count = Integer.parseInt(popCount);
            	popTo(count, callbackContext);
            } else if(PLUGIN_LOGOUT.equals(action)){
            	logout();
            } else {
            	// Unknown actions return false, so Cordova reports them as not handled.
            	ret = false;
            }
        }

        return ret;
    }
    
    private void logout(){
    	ToastUtils.showToast(R.string.need_login);
		App.startLoginActivity(cordova.getActivity());
    }

    /**
     * 退出
     */
    private void exit(CallbackContext callbackContext) {
        pop(callbackContext);
    }
    
    /**
     * 弹出当前页
     */
    private void pop(CallbackContext callbackContext) {
    	// A pop is popTo(1), which passes popCount 0 back.
    	popTo(1, callbackContext);
    }

    /**
     * @param url 地址
     * @param title 标题
     * @param callbackContext js回调
     */
    private void pushUrl(String url, String title,String className, CallbackContext callbackContext) {
       
        
        // An empty or null className falls back to the common Cordova activity, which receives the
        // URL and the title as extras.
        className = TextUtils.isEmpty(className) ? "com.zalvotro.gongfudai.cordova.GFDCordovaCommonActivity"
        		: className;
    	
        try {
        	Activity context = cordova.getActivity();
        	Class classType = Class.forName(className);
            Intent intent = new Intent(context, classType);
            intent.putExtra("cordova_load_url", url);
            intent.putExtra("cordova_title", title);
            // Starting through cordova with this plugin routes the result back to this plugin's
            // onActivityResult.
            cordova.startActivityForResult(this, intent, REQUEST_CODE_CORDOVA_ACTIVITY);

            mCallbackContext = callbackContext;
            // Unlike pushNative, this answers the callback with success right after launching,
            // before the pushed page returns.
            callbackContext.success();
        } catch (Exception e) {
            callbackContext.error("class not find exception");
        }
    }

    /**
     * 按类名打开原生页面
     */

    private void pushNative(String className, String title, CallbackContext callbackContext) {
        // An empty class name sends no reply at all.
        if (!TextUtils.isEmpty(className)) {
            try {
            	Activity context = cordova.getActivity();
                Intent intent = new Intent();
                intent.setClassName(context, className);
                intent.putExtra("cordova_title", title);
               
                cordova.startActivityForResult(this, intent,
                        REQUEST_CODE_CORDOVA_ACTIVITY);

                mCallbackContext = callbackContext;
                
                // NO_RESULT with keepCallback leaves the JavaScript callback open, so
                // onActivityResult can deliver the outcome when the pushed activity finishes.
                PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
                result.setKeepCallback(true);
                callbackContext.sendPluginResult(result);
            } catch (Exception e) {
            	callbackContext.error("class not find exception");
            }
        }
    }

    /**
     * @param count
     * 需要返回的页数目
     */
    private void popTo(int count, CallbackContext callbackContext) {
    	Activity context =cordova.getActivity();
        Intent intent = new Intent();
        // This activity counts as one page, so the remaining count goes to the previous activity:
        // popTo(3) finishes this one and returns popCount 2.
        intent.putExtra("popCount", count - 1);
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
        callbackContext.success();
    }

  
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored callback, so onActivityResult skips it after this point.
        mCallbackContext = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // requestCode is not checked. Result codes other than RESULT_OK and RESULT_CANCELED leave
        // the callback unanswered.
        if(mCallbackContext != null) {
            if (resultCode == Activity.RESULT_OK) {
                mCallbackContext.success();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                mCallbackContext.error(1);
            }
        }
    }

}
