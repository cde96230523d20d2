/*
 * Maps a Volley error, or any other object, to a user-facing string from the app's resources.
 * Timeouts give the server-down text, and server and auth failures are resolved from the HTTP
 * response. Network and no-connection failures give the no-internet text, and everything else,
 * plain exceptions included, gives the generic error text.
 */
package com.zalvotro.gongfudai.net;

import android.content.Context;

import com.zalvotro.gongfudai.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class VolleyErrorHelper {
  /**
   * Returns appropriate message which is to be displayed to the user
   * against the specified error object.
   */
  public static String getErrorMessage(Object error, Context context) {
    if (error instanceof TimeoutError) {
      return context.getResources().getString(R.string.generic_server_down);
    } else if (isServerError(error)) {
      return getErrorMessageFromResponse(error, context);
    } else if (isNetworkError(error)) {
      return context.getResources().getString(R.string.no_internet);
    }
    return context.getResources().getString(R.string.generic_error);
  }

  /**
   * Determines whether the error is related to network
   */
  private static boolean isNetworkError(Object error) {
    return (error instanceof NetworkError || error instanceof NoConnectionError);
  }

  /**
   * Determines whether the error is related to server
   */
  private static boolean isServerError(Object error) {
    return (error instanceof ServerError || error instanceof AuthFailureError);
  }

  private static String getErrorMessageFromResponse(Object error, Context context) {
    String message = null;
    VolleyError volleyError = (VolleyError) error;
    NetworkResponse response = volleyError.networkResponse;
    if (response != null) {
      // Only 404, 422 and 401 bodies are read for an error field, and any other status gives the
      // server-down text. For example, a 422 with body {"error":"phone taken"} returns "phone
      // taken".
      switch (response.statusCode) {
        case 404:
        case 422:
        case 401:
          try {
            Gson gson = new Gson();
            HashMap<String, String> result = gson.fromJson(new String(response.data),
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
            // A null parse result, a body without an error key, or a body Gson cannot read as a
            // flat string map all fall back to the VolleyError's own message, which may be null.
            if (result != null && result.containsKey("error")) {
              message = result.get("error");
            } else {
              message = volleyError.getMessage();
            }
          } catch (Exception e) {
            e.printStackTrace();
            message = volleyError.getMessage();
          }

          break;
        default:
          message = context.getResources().getString(R.string.generic_server_down);
          break;
      }
    } else {
      // A ServerError or AuthFailureError that carries no response ends up here.
      message = context.getResources().getString(R.string.generic_error);
    }

    return message;
  }
}
