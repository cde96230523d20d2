/*
 * Declares the entry point DaggerUserPasswordResetComponent implements to inject a
 * UserPasswordResetActivity and return it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.UserPasswordResetActivity;

public interface UserPasswordResetComponent {
    UserPasswordResetActivity inject(UserPasswordResetActivity producerActivity);
}
