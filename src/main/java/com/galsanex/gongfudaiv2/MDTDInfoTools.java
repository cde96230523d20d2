/*
 * Sends two uploads for one step through the gateway service, both subscribed on the IO scheduler
 * and handled by Quiet. First goes the tracking point: a JSON array of one object, plus userId,
 * stepId and positionData. Then the value of FMAgent.a() goes under blackbox. Both carry the user
 * id from App.userInfo, so the caller must set the user before reporting a logged-in step.
 */
package com.galsanex.gongfudaiv2;

import android.content.Context;
import android.os.Build;

import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.data.service.GateWayApiService;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.zalvotro.gongfudai.App;
import com.zalvotro.gongfudai.net.NetUtils;
import com.zalvotro.gongfudai.utils.AndroidUtil;
import com.zalvotro.gongfudai.utils.EmulatorDetector;
import com.zalvotro.gongfudai.utils.TimeUtils;

import cn.fraudmetrix.android.FMAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Device information at a step (3 registered, 4 logged in): the tracking point and the fraud black box, as the
 * earlier version records them, sent to channel/addPoint and blackbox.
 */
public class MDTDInfoTools {

    public static void uploadDeviceInfo(String stepId, Context context) {
        GFDApplication app = GFDApplication.getInstance(context);
        GateWayApiService service = app.getAppComponent().gateWayApiService();
        // step 3 (registered) comes before the login: no user yet
        long uid = App.userInfo == null ? 0 : App.userInfo.getUserId();
        String userId = "" + uid;
        // Any exception while the point is built skips only the addPoint upload; the blackbox
        // upload below still runs.
        try {
            JSONObject point = new JSONObject();
            point.put("stepid", stepId);
            point.put("userid", uid);
            point.put("channelsource", AndroidUtil.getChannelSource(app));
            point.put("platformid", 2);
            point.put("appversion", App.appVersion);
            point.put("phonebrand", Build.MANUFACTURER);
            point.put("operatorname", NetUtils.getOperatorName(app));
            point.put("phoneversion", String.valueOf(Build.VERSION.SDK_INT));
            point.put("netmodel", NetUtils.getNetworkType(app));
            point.put("phonemodel", Build.MODEL);
            point.put("imei", AndroidUtil.getImei(app));
            point.put("macaddress", AndroidUtil.getMacAddress(app));
            point.put("bsdeviceKey", App.bsdeviceKey);
            point.put("createdate", TimeUtils.formatTime(TimeUtils.currentTimeMillis()));
            point.put("operatorcode", NetUtils.getSimOperator(app));
            point.put("isjailbreak", EmulatorDetector.isJailbroken());
            String imsi = AndroidUtil.getImsi(app);
            // imsi is left out of the point when it is blank, rather than sent empty.
            if (StringUtils.hasNonBlankText(imsi)) {
                point.put("imsi", imsi);
            }
            point.put("comment", new JSONObject(EmulatorDetector.getDetectionInfo()));
            point.put("cpuabi", Build.CPU_ABI);
            point.put("isemulator", EmulatorDetector.isEmulator() ? 1 : 0);
            Map<String, String> params = new HashMap<>();
            params.put("jsonStr", new JSONArray().put(point).toString());
            params.put("userId", userId);
            params.put("stepId", stepId);
            // Sent as latitude,longitude from preferences, e.g. 30.2,120.1; with no stored
            // location it is a lone comma.
            params.put("positionData", PreferenceUtils.getString2(app, "location_latitude", "") + ","
                    + PreferenceUtils.getString2(app, "location_longitude", ""));
            // subscribeOn moves the request to the IO scheduler, and nothing moves the result
            // back, so Quiet's callbacks run on that scheduler too.
            service.addPoint(params).subscribeOn(Schedulers.io()).subscribe(new Quiet());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> box = new HashMap<>();
        box.put("blackbox", FMAgent.a());
        box.put("userId", userId);
        box.put("stepId", stepId);
        service.uploadBlackbox(box).subscribeOn(Schedulers.io()).subscribe(new Quiet());
    }

    /** A failed upload is only logged, as the earlier version's. */
    private static class Quiet extends BaseSubscriber<Object> {
        /**
         * Failures still reach BaseSubscriber.onError, which logs HTTP errors and prints the
         * others; this empty body drops the resulting code and message.
         */
        @Override
        public void onBusError(int errorCode, String errorMsg) {
        }
    }
}
