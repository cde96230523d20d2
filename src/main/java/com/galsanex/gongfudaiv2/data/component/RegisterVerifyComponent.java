/*
 * Declares one entry point that injects a RegisterVerifyActivity and returns it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.RegisterVerifyActivity;

public interface RegisterVerifyComponent {
    RegisterVerifyActivity inject(RegisterVerifyActivity registerVerifyActivity);
}
