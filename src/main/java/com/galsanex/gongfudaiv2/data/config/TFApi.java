/*
 * resolveUrl runs at class load for the two base urls, and later for GFDApplication and getUrl.
 * For the constants to follow gongfudai.server, the property must therefore be set before TFApi is
 * first loaded.
 */
package com.galsanex.gongfudaiv2.data.config;

import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.zalvotro.gongfudai.utils.DsApi;

/**
 * Server addresses. When the system property gongfudai.server is set (e.g. http://127.0.0.1:8089), every request
 * goes to that server instead, path kept.
 */
public class TFApi {

    public static final String GATEWAY_URL = resolveUrl("https://www.lender.example/gateway/");

    public static final String USER_CENTER_URL = resolveUrl("https://www.service.example/usercenter/api/");

    /**
     * The url on the server that the app talks to: scheme and host are replaced when gongfudai.server is set.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty("gongfudai.server");
        if (StringUtils.isBlank(server) || url == null || !url.matches("(?i)https?://.*")) {
            return url;
        }
        return url.replaceFirst("(?i)^https?://[^/]*", server.replaceAll("/+$", ""));
    }

    /**
     * A page url with the platform and user parameters; null for a blank url. Applying it twice adds nothing.
     */
    public static String getUrl(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        url = resolveUrl(url);
        // The test is a plain substring search for platform= anywhere in the url.
        return url.contains("platform=") ? url : DsApi.appendPlatformParams(url);
    }
}
