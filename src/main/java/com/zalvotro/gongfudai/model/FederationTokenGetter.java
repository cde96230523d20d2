/*
 * Fetches temporary credentials from the server with a blocking GET, saves them in preferences and
 * returns them as a FederationToken. getToken() calls getTokenFromServer(), which builds the
 * authorise URL with user parameters, sends it through httpGet(), and reads the four values from
 * the data object before storing them and building the token. Network errors, non-200 replies and
 * parse errors all end as null rather than an exception. The last result is kept in a static field
 * shared by every caller.
 */
package com.zalvotro.gongfudai.model;

import com.galsanex.gongfudaiv2.data.config.TFApi;

import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.utils.DsApi;
import com.galsanex.gongfudaiv2.pojo.FederationToken;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class FederationTokenGetter {
    private static FederationToken token;

    /**
     * Always asks the server again rather than reusing the field; the field is overwritten on each
     * call, with null when the fetch fails.
     */
    public static FederationToken getToken() {
        token = getTokenFromServer();
        return token;
    }

    private static FederationToken getTokenFromServer() {
        // String.format puts the path into %1$s, giving a URL ending in /api/oss/authorise, and
        // the user parameters are appended after that.
        String jsonResult = httpGet(DsApi.appendUserParams(String.format("https://www.lender.example/api%1$s", "/oss/authorise")));

        // httpGet gives null for non-200 replies and any request error, so then nothing is parsed
        // and the stored preferences stay as they were.
        if (jsonResult == null) {
            return null;
        }
        FederationToken tmpToken = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonResult);

            JSONObject dataJson = jsonObject.getJSONObject("data");
            // All four values are read before anything is saved. A missing data object or key
            // throws, nothing is stored, and null is returned.
            String ak = dataJson.getString("ak");
            String sk = dataJson.getString("sk");
            String token = dataJson.getString("tempToken");
            long expiration = dataJson.getLong("expiration");
            PreferenceUtils.putString2(App.getContext(), App.accessKeyField, ak);
            PreferenceUtils.putString2(App.getContext(), App.secretKeyField, sk);
            PreferenceUtils.putString2(App.getContext(), App.securityTokenField, token);
            PreferenceUtils.putLong2(App.getContext(), App.expirationField, expiration);
            tmpToken = new FederationToken(ak, sk, token, expiration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tmpToken;
    }

    /**
     * Get方式提交
     *
     * @param url 该请求的接口URL
     * @return 返回响应的信息
     */
    public static String httpGet(String url) {
        InputStream inputStream = null;
        String result = null;
        try {
            // The URL is passed through TFApi.resolveUrl first; if the result is malformed, the
            // constructor throws and the catch below turns it into null.
            URL urlpath = new URL(TFApi.resolveUrl(url));

            HttpURLConnection urlConn = (HttpURLConnection) urlpath.openConnection();
            urlConn.setDoInput(true);
            urlConn.setDoOutput(false);
            urlConn.setRequestMethod("GET");
            // Only connecting is capped at 15 seconds; reading the reply uses the connection's
            // default timeout.
            urlConn.setConnectTimeout(15000);
            int responseCode = urlConn.getResponseCode();

            // Any status but 200, including other 2xx codes, gives null, and the body of such
            // replies is not read.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = urlConn.getInputStream();
                result = convertStreamToString(inputStream);
            } else {
                result = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failing close also drops a body that was already read, so the caller sees
                    // null.
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Reads line by line with the default charset and adds "\n" after each line, so CRLF endings
     * become "\n" and the result always ends with a newline; for example "a\r\nb" gives "a\nb\n".
     */
    private static String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                // Closes the caller's stream here, so the finally block in httpGet closes the same
                // stream a second time.
                is.close();
            } catch (IOException e) {
                throw e;
            }
        }
        return sb.toString();
    }
}
