package com.galsanex.gongfudaiv2.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts image 3 and its mask when the animator it listens to ends.
 */
class WelcomeActivity$2 extends AnimatorListenerAdapter {
  final WelcomeActivity activity;

  WelcomeActivity$2(WelcomeActivity paramWelcomeActivity) {
    this.activity = paramWelcomeActivity;
  }
  
  public void onAnimationEnd(Animator paramAnimator) {
    this.activity.imageAlphaAnimator3.start();
    this.activity.maskAnimator3.start();
  }
}
