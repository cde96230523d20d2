/*
 * Holds login state kept in preferences. User id, name and token are loaded from the login_userID,
 * login_name and login_token keys when the object is built. The getters load them again when the
 * value in memory is blank or zero. Setters change only the copy in memory, never the preferences.
 */
package com.zalvotro.gongfudai.model;

import com.zalvotro.gongfudai.App;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;

public class LoginUserInfo {
    private long userId = PreferenceUtils.getLong2(App.getContext(), "login_userID", 0);
    private String userName = PreferenceUtils.getString2(App.getContext(), "login_name", "");
    private String token = PreferenceUtils.getString2(App.getContext(), "login_token", "");
    // From the login response: the user's key, status 1 when the password must be changed, and its message.
    private String key;
    private int status;
    private String toastMsg;

    public String getKey() {
        return key;
    }

    public int getStatus() {
        return status;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public String getToken() {
        // The token is reloaded only when the user name is blank, not when the token is; a blank
        // token with a set name is returned as it is.
        if (StringUtils.isBlank(this.userName)) {
            this.token = PreferenceUtils.getString2(App.getContext(), "login_token", "");
        }
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        if (StringUtils.isBlank(this.userName)) {
            this.userName = PreferenceUtils.getString2(App.getContext(), "login_name", "");
        }
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserId() {
        // 0 means no user, so the stored id is read again; if preferences still hold nothing, the
        // default 0 is returned.
        if (this.userId == 0l) {
            this.userId = PreferenceUtils.getLong2(App.getContext(), "login_userID", 0);
        }
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
