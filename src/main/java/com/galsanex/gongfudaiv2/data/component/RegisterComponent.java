/*
 * Declares one entry point that injects a RegisterActivity and returns it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.RegisterActivity;

public interface RegisterComponent {
    RegisterActivity inject(RegisterActivity userRegisterActivity);
}
