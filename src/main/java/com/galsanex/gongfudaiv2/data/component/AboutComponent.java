/*
 * Declares the single method that fills an AboutActivity's injected dependencies.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.AboutActivity;

public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
