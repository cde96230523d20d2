// Stand-in for the LitePal ORM library: the Application base class that gives DataSupport its context.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        // Null here before any instance exists; LitePal's getContext throws a GlobalException
        // instead.
        return sContext;
    }
}
