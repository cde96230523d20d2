/*
 * Reports the device's connection class and SIM operator from Android system services and logs
 * each result. getNetworkType maps the active connected network to "WIFI", or for mobile data to
 * "2G", "3G" or "4G" by its subtype, falling back to the raw subtype name. It returns an empty
 * string when nothing is connected or the network is neither Wi-Fi nor mobile. The operator
 * helpers read the SIM's name and numeric code from TelephonyManager.
 */
package com.zalvotro.gongfudai.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.galsanex.gongfudaiv2.utils.LogUtil;

public class NetUtils {
  public static String getNetworkType(Context context) {
    String strNetworkType = "";

    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    if (networkInfo != null && networkInfo.isConnected()) {
      if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
        strNetworkType = "WIFI";
      } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
        String _strSubTypeName = networkInfo.getSubtypeName();

        LogUtil.logInfoWithTag("cocos2d-x", "Network getSubtypeName : " + _strSubTypeName);

        int networkType = networkInfo.getSubtype();

        // For example, a mobile network with subtype NETWORK_TYPE_HSDPA gives "3G" and
        // NETWORK_TYPE_LTE gives "4G"; HSPAP has its own case but the same result.
        switch (networkType) {
          case TelephonyManager.NETWORK_TYPE_GPRS:
          case TelephonyManager.NETWORK_TYPE_1xRTT:
          case TelephonyManager.NETWORK_TYPE_IDEN:
          case TelephonyManager.NETWORK_TYPE_CDMA:
          case TelephonyManager.NETWORK_TYPE_EDGE:
            strNetworkType = "2G";
            break;
          case TelephonyManager.NETWORK_TYPE_UMTS:
          case TelephonyManager.NETWORK_TYPE_HSDPA:
          case TelephonyManager.NETWORK_TYPE_HSUPA:
          case TelephonyManager.NETWORK_TYPE_HSPA:
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
          case TelephonyManager.NETWORK_TYPE_EVDO_B:
          case TelephonyManager.NETWORK_TYPE_EHRPD:
            strNetworkType = "3G";
            break;
          case TelephonyManager.NETWORK_TYPE_HSPAP:
            strNetworkType = "3G";
            break;

          case TelephonyManager.NETWORK_TYPE_LTE:
            strNetworkType = "4G";
            break;

          // Subtypes not listed above land here: the three named 3G standards are matched by name,
          // ignoring case, and any other subtype name is returned unchanged.
          default:
            // 中国移动 联通 电信 三种3G制式
            if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA") || _strSubTypeName.equalsIgnoreCase("WCDMA") || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
              strNetworkType = "3G";
            } else {
              strNetworkType = _strSubTypeName;
            }

            break;
        }

        LogUtil.logInfoWithTag("cocos2d-x", "Network getSubtype : " + Integer.valueOf(networkType).toString());
      }
    }

    LogUtil.logInfoWithTag("cocos2d-x", "Network Type : " + strNetworkType);

    return strNetworkType;
  }

  public static String getOperatorName(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String operator = telephonyManager.getSimOperatorName();
    String operatorName = operator;
    // Only a name equal to "cmcc", ignoring case, is replaced by its Chinese display name; other
    // names pass through, and a null name becomes an empty string.
    if (operator != null) {
      if (operator.toLowerCase().equals("cmcc")) {
        operatorName = "中国移动";
      }
    } else {
      operatorName = "";
    }
    LogUtil.logError("运营商：" + operatorName);
    return operatorName;
  }

  public static String getSimOperator(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // The numeric MCC+MNC code of the SIM's provider, as TelephonyManager reports it.
    return telephonyManager.getSimOperator();
  }

}
