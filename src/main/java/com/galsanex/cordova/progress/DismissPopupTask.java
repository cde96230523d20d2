/*
 * Runnable that dismisses the given PopupWindow when run, ignoring any exception that dismiss
 * throws.
 */
package com.galsanex.cordova.progress;

import android.widget.PopupWindow;

class DismissPopupTask implements Runnable {
	
	final Progress outer;
	
	final PopupWindow popupWindow;

	DismissPopupTask(Progress progress, PopupWindow pw){
		this.outer = progress;
		this.popupWindow = pw;
	}
	
	@Override
	public void run() {
		try{
			this.popupWindow.dismiss();
		}catch(Exception e){
			
		}

	}
}
