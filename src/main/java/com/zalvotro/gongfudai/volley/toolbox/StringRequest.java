package com.zalvotro.gongfudai.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request {
    private final Response.Listener listener;

    @Override
    protected void deliverResponse(Object response) {
        // Routes the untyped base callback to the String overload.
        deliverResponse((String) response);
    }

    public StringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    protected void deliverResponse(String response) {
        this.listener.onResponse(response);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        String str;
        try {
            // Decodes with the charset named in the response headers. If that name is unsupported,
            // it falls back to the platform default charset.
            str = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            str = new String(response.data);
        }
        // The cache entry is built from the same response headers.
        return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
    }
}
