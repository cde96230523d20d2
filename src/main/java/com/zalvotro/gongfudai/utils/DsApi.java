/*
 * Holds the H5 page addresses the app loads and adds user and platform query parameters to URLs.
 * Every address is built once, at class load, by appending a page path to baseUrl, which
 * TFApi.resolveUrl derives from the default host. Most templates carry positional placeholders,
 * %1$s for userId and %2$s for token plus further ones for page-specific ids, to be filled by
 * formatting; the agreement and FAQ pages take none. The two append methods read the logged-in
 * user from App.userInfo and the version from App.appVersion at call time.
 */
package com.zalvotro.gongfudai.utils;

import com.galsanex.gongfudaiv2.data.config.TFApi;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.zalvotro.gongfudai.App;

public class DsApi {

    /**
     * Resolved once when the class loads. Because the other fields concatenate it in their
     * initialisers, reassigning baseUrl later changes none of them.
     */
    public static String baseUrl = TFApi.resolveUrl("https://www.lender.example/h5/v4");

    /**
     * H5 page base handed to the pages by the AppConfig plugin.
     */
    public static final String API_BASE_URL = baseUrl;

    /**
     * H5 首页
     */
    public static String homeUrl = baseUrl +
            "/home.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * H5 借款记录
     */
    public static String loanRecordsUrl = baseUrl +
            "/loan_records.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * H5 借款申请
     */
    public static String loanApplicationUrl = baseUrl +
            "/loan_application.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * H5 选卡
     */
    public static String selectCardUrl = baseUrl +
            "/select_card.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * H5 绑卡
     */
    public static String bindCardUrl = baseUrl +
            "/bind_card.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * H5 审批进度
     */
    public static String applicationStatusUrl = baseUrl +
            "/application_status.html?platform=android&userId=%1$s&token=%2$s&originalId=%3$s";

    /**
     * H5 还款计划
     */
    public static String repaymentPlanUrl = baseUrl +
            "/repayment_plan.html?platform=android&userId=%1$s&token=%2$s&loanOrderId=%3$s&repaymentScheduleId=%4$s";

    /**
     * H5 优惠券
     */
    public static String couponUrl = baseUrl +
            "/coupon.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * H5 消息通知
     */
    public static String notificationUrl = baseUrl +
            "/notification.html?platform=android&userId=%1$s&token=%2$s";


    /**
     * H5 借款记录
     */
    public static String loanHistoryUrl = baseUrl +
            "/loan_history.html?platform=android&userId=%1$s&token=%2$s";

    /**
     * 用户服务协议
     */
    public static String userServiceUrl = baseUrl + "/tos_user_service.html?platform=android";

    /**
     * 隐私保护协议
     */
    public static String privacyPolicyUrl = baseUrl + "/tos_privacy_policy.html?platform=android";

    /**
     * 常见问题
     */
    public static String faqUrl = baseUrl +
            "/faq.html?platform=android";

    /**
     * Adds userId, token, appVersion and platform=android to url, joining with & if url already
     * holds a ? and with ? otherwise. For example, a.html becomes
     * a.html?userId=…&token=…&appVersion=…&platform=android. When App.userInfo is null or the
     * StringUtils.hasNonBlankText check fails, url comes back as given.
     */
    public static String appendUserParams(String url) {
        StringBuilder sb = new StringBuilder(url);
        if (App.userInfo != null && StringUtils.hasNonBlankText(url)) {
            if (url.contains("?")) {
                sb.append("&userId=")
                        .append(App.userInfo.getUserId())
                        .append("&token=")
                        .append(App.userInfo.getToken())
                        .append("&appVersion=")
                        .append(App.appVersion)
                        .append("&platform=android");
            } else {
                sb.append("?userId=")
                        .append(App.userInfo.getUserId())
                        .append("&token=")
                        .append(App.userInfo.getToken())
                        .append("&appVersion=")
                        .append(App.appVersion)
                        .append("&platform=android");
            }
        }
        return sb.toString();
    }

    /**
     * Adds the same parameters as appendUserParams but with platform=android first. A url that
     * StringUtils.isBlank reports as blank returns null instead of the input, and without
     * App.userInfo the url is returned unchanged.
     */
    public static String appendPlatformParams(String url) {
        if (StringUtils.isBlank(url)) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url);
        if (App.userInfo != null && StringUtils.hasNonBlankText(url)) {
            if (url.contains("?")) {
                sb.append("&platform=android")
                        .append("&userId=")
                        .append(App.userInfo.getUserId())
                        .append("&token=")
                        .append(App.userInfo.getToken())
                        .append("&appVersion=")
                        .append(App.appVersion);
            } else {
                sb.append("?platform=android")
                        .append("&userId=")
                        .append(App.userInfo.getUserId())
                        .append("&token=")
                        .append(App.userInfo.getToken())
                        .append("&appVersion=")
                        .append(App.appVersion);
            }
        }
        return sb.toString();
    }
}
