/*
 * Lets the web page drive the native header of the hosting activity: the title text, whether the
 * header is shown, and the images and clicks of the left and right buttons. Each change looks up
 * its view by id in the current activity and runs on the UI thread, doing nothing when the layout
 * lacks that view. Button clicks are sent back into the page by loading JavaScript calls to
 * DS.navBar in the web view.
 */
package com.galsanex.gongfudaiv2.cordova.plugin.navbar;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.utils.ViewUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Class NavbarPlugin.
 */
public class NavbarPlugin extends CordovaPlugin {

	/** 设置标题 */
	private static final String PLUGIN_SET_TITLE 		= "setTitle";

	/** 设置右边按钮 */
	private static final String PLUGIN_SET_RIGHT_ITEM 	= "setRightItem";

	/** 设置左边按钮 */
	private static final String PLUGIN_SET_LEFT_ITEM 	= "setLeftItem";

	/** 设置是否显示navbar. */
	private static final String PLUGIN_NAV_HIDDEN 		= "setNavHidden";

	/**
	 * get para mater.
	 *
	 * @param args the args
	 * @param i    the i
	 * @return the param at index
	 */
	private String getParamAtIndex(JSONArray args, int i) {
		// Returns null for a short array or an unreadable element after printing the exception, so
		// a missing title or URL arrives here as null.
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
	 * set navbar title. 
	 *
	 * @param title the title
	 */
	private void setNavBarTitle(final String title){
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// findViewById returns null when the current activity's layout has no title view,
				// and the null check makes that case a no-op.
				TextView tv = (TextView) cordova.getActivity().findViewById(R.id.tv_title);
				if(null != tv){
					tv.setText(title);
				}
			}
		});
	}
	
	/** 
	 * set navbar show/hidden. 
	 *
	 * @param hidden the hidden
	 */
	private void setNavBarHidden(final boolean hidden){
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				RelativeLayout layout = (RelativeLayout) cordova.getActivity().findViewById(R.id.layout_header);
				if (null != layout) {
					ViewUtils.setViewGone(layout, hidden);
				}
			}
		});
	}
	
	/** 
	 * set navbar right button. 
	 *
	 * @param url the image url of the right button
	 */
	private void setNavBtn(final String url){
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				// The left button is looked up here too, because setting the right item also wires
				// and shows the left button.
				ImageButton rbtn = (ImageButton) cordova.getActivity().findViewById(R.id.ibtn_operation);
				ImageButton lbtn = (ImageButton) cordova.getActivity().findViewById(R.id.ibtn_back);
				if(null != rbtn){
					Uri imgUri = Uri.parse(url);
					ViewUtils.setViewGone(rbtn, false);
					rbtn.setImageURI(imgUri);
					
					rbtn.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) {
			                // The click is forwarded to the page's handler; the listener is
			                // replaced on every call, so only one handler is ever attached.
			                webView.loadUrl("javascript:DS.navBar.rightButtonClick()");
			            }
			        });
					
					// The left button is wired only when the right button exists, since this block
					// sits inside the right-button check.
					if(null != lbtn){
						lbtn.setOnClickListener(new View.OnClickListener() {
				            @Override
				            public void onClick(View v) {
				                webView.loadUrl("javascript:DS.navBar.leftButtonClick()");
				            }
				        });
						ViewUtils.setViewGone(lbtn, false);
					}
				}
			}
		});
	}
	
	/** 
	 * set navbar left button. 
	 *
	 * @param url the image url of the left button
	 */
	private void setLeftNavBtn(final String url){
		cordova.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				ImageButton rbtn = (ImageButton) cordova.getActivity().findViewById(R.id.ibtn_operation);
				ImageButton lbtn = (ImageButton) cordova.getActivity().findViewById(R.id.ibtn_back);
				
				// Setting the left item also shows and wires the right button without changing its
				// image, and the left button is touched only when the right one exists.
				if(null != rbtn){
					ViewUtils.setViewGone(rbtn, false);
					
					rbtn.setOnClickListener(new View.OnClickListener() {
			            @Override
			            public void onClick(View v) {
			                webView.loadUrl("javascript:DS.navBar.rightButtonClick()");
			            }
			        });
					
					
					if(null != lbtn){
						Uri imgUri = Uri.parse(url);
						ViewUtils.setViewGone(lbtn, false);
						lbtn.setImageURI(imgUri);
						
						lbtn.setOnClickListener(new View.OnClickListener() {
				            @Override
				            public void onClick(View v) {
				                webView.loadUrl("javascript:DS.navBar.leftButtonClick()");
				            }
				        });
						ViewUtils.setViewGone(lbtn, false);
					}
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see org.apache.cordova.CordovaPlugin#execute(java.lang.String, org.json.JSONArray, org.apache.cordova.CallbackContext)
	 */
	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		if(PLUGIN_NAV_HIDDEN.equals(action)){
			String para = this.getParamAtIndex(args, 0);
			// Only the exact string "hidden" hides the header; any other value, including a
			// missing argument, shows it.
			if("hidden".equals(para)){
				this.setNavBarHidden(true);
			}else{
				this.setNavBarHidden(false);
			}
			// Success is sent at once, before the posted UI change has run.
			callbackContext.success();
		}else if(PLUGIN_SET_TITLE.equals(action)){
			String title = this.getParamAtIndex(args, 0);
			this.setNavBarTitle(title);
			callbackContext.success();
		}else if(PLUGIN_SET_RIGHT_ITEM.equals(action)){
			String url = this.getParamAtIndex(args, 0);
			this.setNavBtn(url);
			callbackContext.success();
		}else if(PLUGIN_SET_LEFT_ITEM.equals(action)){
			String url = this.getParamAtIndex(args, 0);
			this.setLeftNavBtn(url);
			callbackContext.success();
		}else {
			// Unknown actions are rejected with an error and reported as unhandled.
			callbackContext.error("can shu bu pi pei");
			return false;
		}
		return true;
	}
}
