/*
 * Handles success like RespListener: the caller assigns successListener and errorListener, and
 * handleResponse unwraps the msg/object/code envelope or the data field. Error handling is
 * narrower, with no dialog and no login redirect. When the server replied, the callback's second
 * argument is the HTTP status code as a string instead of the tag, so callers can branch on it.
 */
package com.zalvotro.gongfudai.net;

import com.zalvotro.gongfudai.App;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRespListener implements Response.ErrorListener, Response.Listener {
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

    public ServiceRespListener.OnRespSuccess successListener;
    public ServiceRespListener.OnRespError errorListener;

    public ServiceRespListener() {
    }

    private String tag = null;//可不设值

    public ServiceRespListener(String tag) {
        this.tag = tag;
    }


    public void handleResponse(String response) {
        try {
            LogUtil.logError(response);
            JSONObject rootObj = new JSONObject(response);
            // A missing code reads as 0 and so counts as success; a missing object or msg is
            // passed on as an empty string.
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
            if (errorListener != null) {
                // Without a server reply, such as a timeout or no connection, the message comes
                // from VolleyErrorHelper and the tag is passed.
                if (error.networkResponse == null) {
                    errorListener.onError(VolleyErrorHelper.getErrorMessage(error, App.getContext()), tag);
                } else {
                    int statusCode = error.networkResponse.statusCode;
                    String data = new String(error.networkResponse.data);
                    if (StringUtils.hasNonBlankText(data)) {
                        LogUtil.logDebug(data);
                        JSONObject errorObject = new JSONObject(data);
                        // For example, a 422 whose body is {"errorMsg":"bad input"} gives
                        // onError("bad input", "422"); a JSON body without errorMsg gives the
                        // helper's message with "422".
                        if (errorObject.has("errorMsg")) {
                            errorListener.onError(errorObject.optString("errorMsg"), statusCode + "");
                        } else {
                            errorListener.onError(VolleyErrorHelper.getErrorMessage(error, App.getContext()), statusCode + "");
                        }
                    } else {
                        errorListener.onError(VolleyErrorHelper.getErrorMessage(error, App.getContext()), statusCode + "");
                    }
                }
            }
        } catch (Exception e) {
            // A non-JSON error body ends up here, and this path passes the tag rather than the
            // status code.
            LogUtil.logDebug(e.getMessage());
            if (errorListener != null)
                errorListener.onError(VolleyErrorHelper.getErrorMessage(e, App.getContext()), tag);
        }

    }
}
