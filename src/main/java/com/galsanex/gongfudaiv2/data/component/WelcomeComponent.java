/*
 * Declares the entry point DaggerWelcomeComponent implements to inject a WelcomeActivity and
 * return it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.WelcomeActivity;

public interface WelcomeComponent {
    WelcomeActivity inject(WelcomeActivity welcomeActivity);
}
