/*
 * Declares one entry point that injects a UserNewPwdActivity and returns it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.UserNewPwdActivity;

public interface UserNewPwdComponent {
    UserNewPwdActivity inject(UserNewPwdActivity userNewPwdActivity);
}
