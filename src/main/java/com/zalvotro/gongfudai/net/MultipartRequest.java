/*
 * A Volley POST request that uploads files and text fields as one multipart body and passes the
 * response text, read as UTF-8, to a string listener. The constructor builds the MultipartEntity
 * once. getBodyContentType and getBody then both read from that entity, so the content type
 * carries the same boundary the serialized body uses. Failures reach the error listener handed to
 * the superclass.
 */
package com.zalvotro.gongfudai.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class MultipartRequest extends Request {

  private final Response.Listener<String> listener;

  private final Map<String, File> fileParams;
  private final File file;
  private final HashMap<String, String> stringParams;

  private MultipartEntity entity = new MultipartEntity();

  @Override
  protected void deliverResponse(Object response) {
    // Volley passes back the string built in parseNetworkResponse, so this cast holds.
    notifyListener(((String) response));
  }

  /**
   * 多文件上传
   */
  public MultipartRequest(String url, Response.ErrorListener errorListener,
                          Response.Listener<String> listener, Map fileParams
          , HashMap<String, String> stringParams) {
    super(Method.POST, url, errorListener);

    this.listener = listener;
    // With file null, buildEntity always takes the fileParams branch, so fileParams must be
    // non-null; each entry becomes a file part named by its key.
    this.file = null;
    this.fileParams = fileParams;
    this.stringParams = stringParams;

    buildEntity();
  }

  private void buildEntity() {
    if (this.file != null)
      this.entity.addPart("file", new FileBody(this.file));
    else {
      for (String key : this.fileParams.keySet()) {
        this.entity.addPart(key, new FileBody(this.fileParams.get(key)));
      }
    }
    try {
      // stringParams must also be non-null; each value is sent as a UTF-8 text part named by its
      // key.
      for (String key : this.stringParams.keySet()) {
        this.entity.addPart(key, new StringBody(this.stringParams.get(key), Charset.forName("Utf-8")));
      }
    } catch (UnsupportedEncodingException e) {
      VolleyLog.e("UnsupportedEncodingException");
    }
  }

  @Override
  public String getBodyContentType() {
    return this.entity.getContentType().getValue();
  }

  @Override
  public byte[] getBody() {
    // The entity is serialized again on every call into a new in-memory buffer, so the whole
    // upload, files included, is held in memory; if writing fails, the bytes written so far are
    // returned.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    try {
      this.entity.writeTo(bos);
    } catch (IOException e) {
      VolleyLog.e("IOException writing to ByteArrayOutputStream");
    }

    return bos.toByteArray();
  }

  @Override
  protected Response parseNetworkResponse(NetworkResponse response) {
    String parsed = null;
    try {
      parsed = new String(response.data, "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return Response.success(parsed,
            HttpHeaderParser.parseCacheHeaders(response)
    );
  }

  protected void notifyListener(String response) {
    this.listener.onResponse(response);
  }
}
