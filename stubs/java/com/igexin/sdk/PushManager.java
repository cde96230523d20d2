// Stand-in for the Getui push SDK: PushManager keeps its state in memory (no network, no push service).
// The client id is made once per install and kept in the app's preferences.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private String clientId;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) {
            SharedPreferences prefs = context.getSharedPreferences("getui_stub", Context.MODE_PRIVATE);
            clientId = prefs.getString("clientid", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("clientid", clientId).apply();
            }
        }
        initialized = true;
    }

    /** Null until initialize() has run, as with the SDK before it has registered. */
    public synchronized String getClientid(Context context) {
        return initialized ? clientId : null;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        if (!initialized) return false;
        this.alias = alias;
        return true;
    }

    /** Unbinds only the alias that is bound. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (!initialized || this.alias == null || !this.alias.equals(alias)) return false;
        this.alias = null;
        return true;
    }

    public synchronized void stopService(Context context) {
        initialized = false;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return initialized && taskId != null && messageId != null;
    }
}
