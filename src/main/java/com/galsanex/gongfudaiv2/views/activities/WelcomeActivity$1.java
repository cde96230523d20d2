package com.galsanex.gongfudaiv2.views.activities;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the welcome animation steps and the four-second timer through the activity's fields.
 */
class WelcomeActivity$1 extends Handler {
  final WelcomeActivity activity;

  WelcomeActivity$1(WelcomeActivity paramWelcomeActivity) {
    this.activity = paramWelcomeActivity;
  }
  
  public void handleMessage(Message paramMessage) {
    super.handleMessage(paramMessage);
    if (paramMessage.what == 1) {
      this.activity.titleAnimator.start();
    } else if (paramMessage.what == 2) {
      this.activity.imageAlphaAnimator.start();
      this.activity.maskAnimator.start();
    } else if (paramMessage.what == 3) {
      this.activity.imageAlphaAnimator2.start();
      this.activity.maskAnimator2.start();
    } else if (paramMessage.what == 5) {
      this.activity.timerDone = true;
      if ((this.activity.timerDone) && (this.activity.dataReady)) {
this.activity.goToNextScreen();
      }
    }
  }
}
