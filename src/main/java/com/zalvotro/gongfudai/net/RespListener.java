/*
 * A Volley success and error listener that turns server replies into two callbacks,
 * successListener and errorListener, which callers assign after construction; if either is null,
 * that outcome is dropped. Success bodies go through handleResponse, which reads the JSON
 * envelope. Error responses are turned into a message and also trigger app-wide reactions: a 503
 * shows a notice dialog and a 401 sends the user to login. The optional tag is passed back with
 * most callbacks, so one handler can tell several requests apart.
 */
package com.zalvotro.gongfudai.net;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.model.NotificationModel;
import com.zalvotro.gongfudai.service.GetStatusService;
import com.galsanex.gongfudaiv2.utils.DialogHelper;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RespListener implements Response.ErrorListener, Response.Listener {
    @Override
    public void onResponse(Object o) {
        handleResponse(((String) o));
    }


    public interface OnRespSuccess {
        void onSuccess(String data, String tag);
    }

    public interface OnRespError {
        void onError(String msg, String type);
    }

    public RespListener.OnRespSuccess successListener;
    public RespListener.OnRespError errorListener;

    public RespListener() {
    }

    private String tag = null;//可不设值

    public RespListener(String tag) {
        this.tag = tag;
    }


    public void handleResponse(String response) {
        try {
            LogUtil.logError(response);
            JSONObject rootObj = new JSONObject(response);
            // An envelope is recognised by a msg or object key, and a missing code counts as 0.
            // For example, {"code":0,"object":{"id":1}} gives onSuccess("{"id":1}", tag) and
            // {"code":3,"msg":"expired"} gives onError("expired", tag). A reply with neither key
            // is passed on as its data field, or "" when that is absent.
            if (rootObj.has("msg") || rootObj.has("object")) {
                if (rootObj.optInt(("code")) == 0) {
                    if (successListener != null) {
                        successListener.onSuccess(rootObj.optString("object"), tag);
                    }
                } else {
                    if (errorListener != null)
                        errorListener.onError(rootObj.optString("msg"), tag);
                }
            } else if (successListener != null) {
                successListener.onSuccess(rootObj.optString("data"), tag);
            }
        } catch (JSONException e) {
            LogUtil.logDebug(e.getMessage());
            if (errorListener != null)
                errorListener.onError(e.getMessage(), tag);
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(error.getMessage());
        try {
            // Everything below, including the 401 login redirect, runs only when errorListener is
            // set.
            if (errorListener != null) {
                if (error.networkResponse == null) {
                    errorListener.onError(VolleyErrorHelper.getErrorMessage(error, App.getContext()), tag);
                } else {
                    int statusCode = error.networkResponse.statusCode;
                    String data = new String(error.networkResponse.data);
                    if (StringUtils.hasNonBlankText(data)) {
                        LogUtil.logDebug(data);
                        JSONObject errorObject = new JSONObject(data);
                        // A 503 shows the body's data object as a notice dialog over the current
                        // activity and does not call errorListener.
                        if (statusCode == 503) {
                            JSONObject object = errorObject.optJSONObject("data");
                            if (((App) App.getContext()).currentActivity != null) {
                                NotificationModel notificationModels = new NotificationModel(object);
                                List<NotificationModel> list = new ArrayList<>();
                                list.add(notificationModels);
                                DialogHelper.showNoticeDialog(((App) App.getContext()).currentActivity, list);
                            }
                        } else {
                            if (errorObject.has("errorMsg")) {
                                // Here the second argument is the body's code field, not the tag.
                                errorListener.onError(errorObject.optString("errorMsg"), errorObject.optString("code"));
                            } else if (errorObject.has("error")) {
                                errorListener.onError(errorObject.getString("error"), tag);
                            } else {
                                errorListener.onError(VolleyErrorHelper.getErrorMessage(error, App.getContext()), tag);
                            }
                        }
                    } else {
                        errorListener.onError(VolleyErrorHelper.getErrorMessage(error, App.getContext()), tag);
                    }
                    // The 401 redirect runs after the error callback and only when an activity is
                    // in front; a body that is not JSON throws before this point, so the redirect
                    // is then skipped.
                    if (statusCode == 401) {
                        if (((App) App.getContext()).currentActivity != null) {
                            GetStatusService.needLogin = true;
                            App.startLoginActivity(((App) App.getContext()).currentActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions caught here are not VolleyErrors, so VolleyErrorHelper returns its
            // generic error message.
            LogUtil.logDebug(e.getMessage());
            if (errorListener != null)
                errorListener.onError(VolleyErrorHelper.getErrorMessage(e, App.getContext()), tag);
        }

    }
}
