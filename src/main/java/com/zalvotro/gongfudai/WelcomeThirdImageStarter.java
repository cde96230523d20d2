package com.zalvotro.gongfudai;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Chained onto the second mask's slide.
 */
class WelcomeThirdImageStarter extends AnimatorListenerAdapter {
	final WelcomeActivity activity;

	WelcomeThirdImageStarter(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animator animation){

		//第三张图
		activity.imageView3AlphaAnimator.start();
		// Also runs if that slide is cancelled, since onAnimationEnd follows cancel.
		activity.mask3TranslateAnimator.start();
	}
}
