package com.zalvotro.gongfudai;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the splash timeline: 1, 2 and 3 start animations, 5 leaves the screen; other codes are
 * ignored.
 */
class WelcomeTimelineHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeTimelineHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		if(msg.what == 1){
			activity.titleAnimator.start();
		}
		else if (msg.what == 2) {
			activity.imageViewAlphaAnimator.start();
			activity.maskTranslateAnimator.start();
		}
		else if (msg.what == 3) {
			activity.imageView2AlphaAnimator.start();
			activity.mask2TranslateAnimator.start();
		}
		else if (msg.what == 5) {
			activity.openNextScreen();
		}
	}
}
