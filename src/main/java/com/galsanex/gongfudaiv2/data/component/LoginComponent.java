/*
 * Declares one entry point that injects a LoginActivity and returns it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.LoginActivity;

public interface LoginComponent {
    LoginActivity inject(LoginActivity userLoginActivity);
}
