/*
 * Declares one entry point that fills a HomeActivity's fields and returns it.
 */
package com.galsanex.gongfudaiv2.data.component;

import com.galsanex.gongfudaiv2.views.activities.HomeActivity;

public interface HomeActivityComponent {
    HomeActivity inject(HomeActivity producerActivity);
}
