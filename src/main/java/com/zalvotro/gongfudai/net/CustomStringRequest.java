/*
 * A Volley string request that adds session and client fields to its form parameters and reads
 * every response body as UTF-8. The two constructors that take a map put token (only when
 * App.userInfo is set), appVersion and platform into that map. They then log the URL and a copy of
 * the parameters with the token masked, and keep the map for getParams. The RespListener and
 * ServiceRespListener variants differ only in which listener gets the parsed string and the error.
 */
package com.zalvotro.gongfudai.net;

import com.zalvotro.gongfudai.App;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class CustomStringRequest extends StringRequest {
    public CustomStringRequest(int method, String url, RespListener listener) {
        super(method, url, listener, listener);
        LogUtil.logError(url);
    }

    private Map params;


    private RespListener listener2 = new RespListener();

    /**
     * The params map must be non-null and writable, because the keys go into the caller's own map
     * rather than a copy; an existing token, appVersion or platform key is overwritten.
     */
    public CustomStringRequest(int method, String url, RespListener listener, Map params) {
        super(method, url, listener, listener);
        this.params = params;
        if (App.userInfo != null) {
            this.params.put("token", App.userInfo.getToken());
        }
        this.params.put("appVersion", App.appVersion);
        this.params.put("platform", "android");
        LogUtil.logError("url:" + url);

        // token 不写入日志
        StringBuilder paramstr = new StringBuilder("{");
        for (Object o : params.keySet()) {
            // For a map holding phone=1 and token=abc, the log gets "phone":"1", and
            // "token":"***", in the map's iteration order.
            paramstr.append("\"" + o + "\":\"" + ("token".equals(o) ? "***" : params.get(o)) + "\",");
        }
        LogUtil.logError("params:" + paramstr.append("}"));
    }

    public CustomStringRequest(int method, String url, ServiceRespListener listener) {
        super(method, url, listener, listener);
        LogUtil.logError(url);
    }


    public CustomStringRequest(int method, String url, ServiceRespListener listener, Map params) {
        super(method, url, listener, listener);
        this.params = params;
        if (App.userInfo != null) {
            this.params.put("token", App.userInfo.getToken());
        }
        this.params.put("appVersion", App.appVersion);
        this.params.put("platform", "android");
        LogUtil.logError("url:" + url);

        // token 不写入日志
        StringBuilder paramstr = new StringBuilder("{");
        for (Object o : params.keySet()) {
            paramstr.append("\"" + o + "\":\"" + ("token".equals(o) ? "***" : params.get(o)) + "\",");
        }
        LogUtil.logError("params:" + paramstr.append("}"));
    }


    @Override
    protected Map getParams() {
        // Null for the two constructors without a map, so Volley sends no form body for those
        // requests.
        return this.params;
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
            // Any charset in the response's Content-Type is ignored and the body is read as UTF-8,
            // while cache headers still come from the response.
            parsed = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response)
        );
    }
}
