/*
 * Declares what the application's dependency graph hands out: the two API services, and an
 * injection point for RegisterActivity.
 */
package com.galsanex.gongfudaiv2;

import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.views.activities.RegisterActivity;

public interface AppComponent {

    GateWayApiService gateWayApiService();

    UserCenterApiService userCenterApiService();

    void inject(RegisterActivity registerActivity);
}
