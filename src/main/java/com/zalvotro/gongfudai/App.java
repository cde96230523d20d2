/*
 * Sets up the application process and holds process-wide state in static fields: user info,
 * verification statuses, a cache map, open activities, location flags and the OSS client. onCreate
 * starts the network queue, the analytics and fraud-check SDKs, the device id and OSS, in that
 * order. recordStep and saveBlackBox write pending rows to the local LitePal database with status
 * 0. uploadRecordPoints and uploadBlackBox each send one such row through Volley and update or
 * delete it in the response callbacks. The Baidu location listener writes the latest fix into
 * preferences, and uploadRecordPoints reads it from there as "lat,lon".
 */
package com.zalvotro.gongfudai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import cn.fraudmetrix.android.FMAgent;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.util.OSSLog;
import com.android.volley.Request;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.galsanex.gongfudaiv2.views.activities.LoginActivity;
import com.zalvotro.gongfudai.model.LoginUserInfo;
import com.zalvotro.gongfudai.model.MaiDian;
import com.zalvotro.gongfudai.model.TongDun;
import com.zalvotro.gongfudai.net.CustomStringRequest;
import com.zalvotro.gongfudai.net.NetUtils;
import com.zalvotro.gongfudai.net.ServiceRespListener;
import com.zalvotro.gongfudai.net.VolleyUtil;
import com.zalvotro.gongfudai.utils.AndroidUtil;
import com.zalvotro.gongfudai.utils.EmulatorDetector;
import com.zalvotro.gongfudai.utils.FileUtils;
import com.galsanex.gongfudaiv2.utils.LogUtil;
import com.galsanex.gongfudaiv2.utils.PreferenceUtils;
import com.galsanex.gongfudaiv2.utils.RSAHelper;
import com.galsanex.gongfudaiv2.utils.StringUtils;
import com.zalvotro.gongfudai.utils.TimeUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;
import org.litepal.crud.DataSupport;

/**
 * 应用程序总入口
 */
public class App extends LitePalApplication {
    /**
     * Public and writable from anywhere; nothing in this class assigns it.
     */
    public static Activity currentActivity;
    /**
     * Set first in onCreate, so getContext returns null if called before the application is
     * created.
     */
    private static Context context;
    public static String defaultFlag = "1";
    public static String deviceId = "";

    // 基地址
    public static final String BASE_URL = "https://www.loanapp.example/loanapp";

    /**
     * Replaced in onCreate with an empty LoginUserInfo. Every upload and recording method reads
     * its user id from this object, so rows and requests are tagged with whoever is logged in at
     * call time.
     */
    public static LoginUserInfo userInfo;// 用户信息
    /**
     * Maps a verification key such as "idcard" or "contacts" to a JSON object holding "status" and
     * "msg". It is filled by putStatus and read by getStatus.
     */
    public static HashMap<String, JSONObject> statusMap;// 存放认证状态的信息
    public static HashMap cacheMap;// 存放缓存临时对象
    public static LocationClient locationClient = null;
    /**
     * Keyed by activity class name through registerActivity. It is cleared by finishAllActivities
     * and onLowMemory.
     */
    public static HashMap activityMap;
    private String channelSource;
    private String imei;
    private String imsi;
    public static String accessKeyField = "AK";
    public static String secretKeyField = "SK";
    public static String securityTokenField = "securityToken";
    public static String expirationField = "expiration";

    /**
     * Created when the class loads, but it can't be used for requests until initOss has set the
     * host, auth type and context.
     */
    public static OSSService ossService = OSSServiceProvider.getService();

    public static boolean initFlag = false;
    public static boolean loginFlag = false;
    public static boolean locationSuccess = false;
    public static boolean enabledFlag = true;
    public static String bsdeviceKey = "";//同盾的黑匣子key

    /**
     * Sent in every tracking row and in the signed EXIF payload, so changing it changes both.
     */
    public static String appVersion = "2.2.0";
    /**
     * Optional static hook; MyLocationListener calls it after each fix only when it is non-null.
     */
    public static OnMLocation locationCallback;
    public MyLocationListener locationListener;

    @Override
    public void onCreate() {
        // context is assigned before initOss because initOss hands that static context to the OSS
        // service. VolleyUtil.init must run before any upload method queues a request.
        super.onCreate();
        context = getApplicationContext();
        VolleyUtil.init(this);
        initTalkingData();
        initAnalytics();
        // The maps are created here, so the static helpers that use them (getStatus,
        // registerActivity, finishAllActivities) depend on onCreate having run.
        activityMap = new HashMap();
        statusMap = new HashMap();
        cacheMap = new HashMap();
        userInfo = new LoginUserInfo();
        deviceId = AndroidUtil.getDeviceId(this);
        initOss();
        // 初始化同盾埋点
        initFraudAgent();
    }

    /**
     * 初始化同盾埋点
     */
    public void initFraudAgent() {
        // Starts the fraud-check SDK. saveBlackBox later reads its collected blob through
        // FMAgent.a().
        FMAgent.a(this, true);
    }

    /**
     * 记录新的打点数据
     */
    public void recordStep(String stepId) {
        // Builds one tracking row with status 0 (waiting). uploadRecordPoints later selects rows
        // in that state for the current user and sends them.
        MaiDian maiDian = new MaiDian();
        maiDian.setStepId(stepId);
        maiDian.setUserId(App.userInfo.getUserId());
        maiDian.setStatus(0);//0等待1上传中2上传成功3上传失败
        maiDian.setBrand(Build.MANUFACTURER);//手机品牌厂商
        maiDian.setPhonemodel(Build.MODEL);//手机型号
        maiDian.setNetModel(NetUtils.getNetworkType(this));//网络类型
        maiDian.setPlatformId(2);//平台id 1 ios 2 android
        maiDian.setTime(TimeUtils.currentTimeMillis());// 记录时间埋点时间
        maiDian.setBsdeviceKey(bsdeviceKey);//同盾的黑匣子key
        maiDian.setAppVersion(appVersion);//版本号
        maiDian.setImei(getImei());

        maiDian.setChannelSource(getChannelSource());//渠道来源

        maiDian.setOperator(NetUtils.getOperatorName(this));//运营商名称
        maiDian.setOperatorCode(NetUtils.getSimOperator(this));//运营商代码
        maiDian.setPhoneVersion(String.valueOf(Build.VERSION.SDK_INT)); //手机系统版本
        maiDian.setMacAddress(AndroidUtil.getMacAddress(this)); //手机mac地址
        // Stored as 1 or 0 because uploadRecordPoints sends it unchanged as "isemulator".
        maiDian.setIemulator(EmulatorDetector.isEmulator() ? 1 : 0); //是否是模拟器 1为模拟器
        maiDian.setCpuabi(Build.CPU_ABI); //cpuabi
        // Detection info is stored as text. uploadRecordPoints later parses it with new
        // JSONObject, so it must be valid JSON for the row to be sent.
        maiDian.setComment(EmulatorDetector.getDetectionInfo());//模拟器检测信息
        maiDian.setImsi(getImsi());//sim卡序列号
        maiDian.setIsjailbreak(EmulatorDetector.isJailbroken());
        try {
            // If save returns false, the save is attempted one more time. An exception from either
            // attempt is printed and swallowed, so the caller never learns that the row was lost.
            if (!maiDian.save())
                maiDian.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the IMEI lazily and caches it in the field. A blank result is not cached, so the
     * lookup repeats on every call until it returns text. getImsi and getChannelSource follow the
     * same rule.
     */
    private String getImei() {
        if (StringUtils.isBlank(imei)) {
            imei = AndroidUtil.getImei(this);
        }
        return imei;
    }

    private String getImsi() {
        if (StringUtils.isBlank(imsi)) {
            imsi = AndroidUtil.getImsi(this);
        }
        return imsi;
    }

    private String getChannelSource() {
        if (StringUtils.isBlank(channelSource)) {
            channelSource = AndroidUtil.getChannelSource(this);
        }
        return channelSource;
    }

    /**
     * 形成签名报文，存储到jpeg的exif中
     */
    public static void writeSignedFile(String path, double lat, double lon) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Builds a pipe-separated record such as "android|<model>|2.2.0|<sdk>|<userId>|<bytes>".
        StringBuilder builder = new StringBuilder();

        builder = builder.append("android").append("|");//系统平台 andorid
        builder = builder.append(Build.MODEL).append("|");//手机型号
        builder = builder.append(appVersion).append("|");//app版本号
        builder = builder.append(Build.VERSION.SDK_INT).append("|");//手机系统版本号
        builder = builder.append(userInfo.getUserId()).append("|");//用户id
        // The size is read before updateExifInfo rewrites the file, so the record holds the size
        // from before the EXIF data was written.
        builder = builder.append(new File(path).length());//文件大小

        // The record is encrypted with RSAHelper's default key. The bytes are then Base64 encoded
        // with DEFAULT flags, which breaks the text into lines, and stored together with lat/lon
        // through FileUtils.updateExifInfo.
        byte[] bytes = RSAHelper.encryptWithDefaultKey(builder.toString().getBytes());
        FileUtils.updateExifInfo(path, lat, lon, Base64.encodeToString(bytes, Base64.DEFAULT));
    }

    /**
     * 把此次相同的提交数据保存到数据库
     */
    public void saveBlackBox(String stepId) {
        // Stores the fraud-check blob for one step with status 0. uploadBlackBox later picks up
        // rows in this state, one at a time.
        TongDun tongDun = new TongDun();
        tongDun.setStepId(stepId);// 当前提交的id
        tongDun.setUserId(App.userInfo.getUserId());// 关联的当前用户id
        tongDun.setStatus(0);// 上传状态
        tongDun.setBlackBox(FMAgent.a());// 同盾
        try {
            if (!tongDun.save())
                tongDun.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传同盾的黑匣子数据
     */
    public void uploadBlackBox() {
        // Picks at most one waiting row for the current user. If nothing is pending, the method
        // does nothing and no request is made.
        List<TongDun> list = DataSupport.where("userId = ?", "" + App.userInfo.getUserId()).where("status=0").limit(1).find(TongDun.class);          //只上传等待上传的数据，每次只上传1条

        if (list != null && list.size() > 0) {
            final TongDun tongDun = list.get(0);
            // The row id travels as the request flag, and the success callback reloads the row by
            // it. The flag must parse as a long.
            ServiceRespListener listener = new ServiceRespListener(Long.valueOf(tongDun.getId()).toString());
            listener.errorListener = new ServiceRespListener.OnRespError() {
                @Override
                public void onError(String statusCode, String requestFlag) {
                    LogUtil.logDebug("上传同盾失败");
                    // When the server answered, requestFlag is its HTTP status, so the row this
                    // call uploaded is reloaded by its own id.
                    TongDun row = DataSupport.find(TongDun.class, tongDun.getId());
                    if (row != null) {
                        // Status 3 means the upload failed. The row is not deleted, so the data is
                        // kept along with a higher failure count.
                        row.setStatus(3);
                        row.setUploadFailCount(row.getUploadFailCount() + 1);
                        row.update(row.getId());
                    }
                }
            };
            listener.successListener = new ServiceRespListener.OnRespSuccess() {
                @Override
                public void onSuccess(String result, String requestFlag) {
                    if (!StringUtils.isBlank(requestFlag)) {
                        // Finds the row again by the id passed in the request flag and deletes it.
                        // A successful upload leaves no local copy.
                        TongDun tongDun = DataSupport.find(TongDun.class, Long.valueOf(requestFlag).longValue());
                        if (tongDun != null) {
                            LogUtil.logError("上传成功删除同盾id：" + requestFlag);
                            tongDun.delete();
                        }
                    }
                }
            };

            HashMap param = new HashMap();
            param.put("blackbox", tongDun.getBlackBox());
            param.put("userId", "" + App.userInfo.getUserId());
            param.put("stepId", tongDun.getStepId());

            // The URL is BASE_URL with the path appended, giving ".../loanapp/blackbox". This
            // works because BASE_URL contains no % characters.
            VolleyUtil.addToRequestQueue(new CustomStringRequest(Request.Method.POST, String.format(BASE_URL + "%1$s", "/blackbox"), listener, param));
        }
    }

    /**
     * 上传保存的打点数据
     */
    public void uploadRecordPoints() {
        // As in uploadBlackBox, limit(1) means each call sends at most one waiting tracking row.
        final List<MaiDian> list = DataSupport.where("userId = ?", "" + App.userInfo.getUserId()).where("status=0").limit(1).find(MaiDian.class);

        if (list != null && list.size() > 0) {
            JSONArray array = new JSONArray();
            // After the loop this holds the step id of the last row processed, which is the only
            // row when limit(1) applies.
            String stepId = "";
            for (MaiDian maiDian : list) {
                JSONObject obj = new JSONObject();
                try {
                    stepId = maiDian.getStepId();
                    obj.putOpt("stepid", maiDian.getStepId());//打点id
                    obj.putOpt("userid", maiDian.getUserId());//用户id
                    obj.putOpt("channelsource", maiDian.getChannelSource());//应用市场
                    obj.putOpt("platformid", maiDian.getPlatformId());//2
                    obj.putOpt("appversion", maiDian.getAppVersion());

                    obj.putOpt("phonebrand", maiDian.getBrand());//手机品牌
                    obj.putOpt("operatorname", maiDian.getOperator());//运营商名称
                    obj.putOpt("phoneversion", maiDian.getPhoneVersion());//手机系统版本
                    obj.putOpt("netmodel", maiDian.getNetModel());//wifi、2g 、3g
                    obj.putOpt("phonemodel", maiDian.getPhonemodel());//手机型号

                    obj.putOpt("imei", maiDian.getImei());//手机imei
                    obj.putOpt("macaddress", maiDian.getMacAddress());//手机macAddress
                    obj.putOpt("bsdeviceKey", maiDian.getBsdeviceKey());

                    obj.putOpt("createdate", TimeUtils.formatTime(maiDian.getTime()));
                    obj.putOpt("operatorcode", maiDian.getOperatorCode()); //运营商代码
                    obj.putOpt("isjailbreak", maiDian.isIsjailbreak()); //手机是否越狱
                    // imsi is sent only when it has text. Without a SIM the key is left out of the
                    // object entirely.
                    if (StringUtils.hasNonBlankText(maiDian.getImsi())) {
                        obj.putOpt("imsi", maiDian.getImsi());  //有插sim卡的情况下把 sim卡序列号 传过来，没有sim卡传空
                    }
                    if (StringUtils.hasNonBlankText(maiDian.getComment())) {
                        // If comment is not valid JSON, the JSONException is swallowed. That row
                        // is then missing from the array and keeps status 0, because setStatus(1)
                        // below is never reached.
                        obj.putOpt("comment", new JSONObject(maiDian.getComment()));
                    }

                    obj.putOpt("cpuabi", maiDian.getCpuabi());
                    obj.putOpt("isemulator", maiDian.getIemulator());  //是否是模拟器
                    array.put(obj);

                    // The row is marked as uploading (1) before the request is queued. The success
                    // or failure callback then moves it to 2 and deletes it, or moves it to 3.
                    maiDian.setStatus(1);//标记上传中
                    maiDian.update(maiDian.getId());
                } catch (JSONException e) {
                }
            }

            ServiceRespListener listener = new ServiceRespListener();
            listener.errorListener = new ServiceRespListener.OnRespError() {
                @Override
                public void onError(String statusCode, String requestFlag) {
                    LogUtil.logDebug("上传埋点失败");
                    // The callback reuses the Java objects from the query, so its updates go to
                    // the same row ids that were sent.
                    for (MaiDian maiDian : list) {
                        maiDian.setStatus(3);//失败重传计数器+1操作
                        maiDian.setUploadFailCount(maiDian.getUploadFailCount() + 1);
                        maiDian.update(maiDian.getId());
                    }

                }
            };
            listener.successListener = new ServiceRespListener.OnRespSuccess() {
                @Override
                public void onSuccess(String result, String requestFlag) {
                    // Builds an SQL id list for deleteAll. For rows with ids 5 and 9 it gives
                    // "(5,9)", and for one row with id 5 it gives "(5)". The status-2 updates are
                    // written just before those rows are deleted.
                    StringBuilder builder = new StringBuilder("(");
                    boolean flag = true;
                    for (MaiDian maiDian : list) {
                        if (!flag) builder.append(",");

                        builder.append(maiDian.getId());
                        maiDian.setStatus(2);
                        maiDian.update(maiDian.getId());
                        flag = false;
                    }
                    builder.append(")");

                    LogUtil.logError("上传成功删除埋点id：" + builder.toString());
                    DataSupport.deleteAll(MaiDian.class, "id in " + builder.toString());
                }
            };

            // Reads the fix that saveLocation stored. If no fix was ever saved, both are empty and
            // positionData is sent as ",".
            String latitude = PreferenceUtils.getString2(getContext(), "location_latitude", "");
            String longitude = PreferenceUtils.getString2(getContext(), "location_longitude", "");

            HashMap param = new HashMap();
            param.put("jsonStr", array.toString());
            param.put("userId", "" + App.userInfo.getUserId());
            param.put("token", App.userInfo.getToken());
            param.put("stepId", stepId);
            param.put("positionData", latitude + "," + longitude);

            VolleyUtil.addToRequestQueue(new CustomStringRequest(Request.Method.POST, String.format(BASE_URL + "%1$s", "/channel/addPoint"), listener, param));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only the static maps are emptied. userInfo and the database rows stay, but verification
        // statuses must be put again before getStatus returns anything other than 0.
        if (activityMap != null) activityMap.clear();
        if (statusMap != null) statusMap.clear();
        if (cacheMap != null) cacheMap.clear();
    }

    public void initAnalytics() {
        // Turns off Umeng's automatic activity duration tracking, so page timing must be reported
        // by hand elsewhere.
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * 初始化TalkingData埋点
     */
    public void initTalkingData() {
        TCAgent.init(this);
        // With this on, TalkingData also reports crashes from uncaught exceptions.
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * 注册一个Activity
     */
    public static void registerActivity(Activity activity) {
        // Keyed by class name, so registering a second instance of the same activity class
        // replaces the first in the map.
        activityMap.put(activity.getComponentName().getClassName(), activity);
    }

    /**
     * 清除所有的Activity
     */
    public static void finishAllActivities() {
        // Each activity is finished inside its own try, so a failure on one does not stop the
        // rest. The map is cleared only after the whole loop.
        for (Object key : activityMap.keySet()) {
            try {
                Activity activity = (Activity) activityMap.get(key);
                if (activity != null && !activity.isFinishing()) activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activityMap.clear();
    }

    /**
     * 开启定位服务
     */
    public void startLocation() {
        // Each call creates a new client and listener. The listener is registered before
        // configureLocationClient starts the client.
        locationClient = new LocationClient(this);
        locationListener = new MyLocationListener(this);
        locationClient.registerLocationListener(locationListener);
        configureLocationClient();
    }

    /**
     * 用于接收定位并返回定位成功与否的监听器
     */
    public interface OnMLocation {
        public void onMLocation(boolean locaSuccess, String backInfo);
    }

    /**
     * Static nested class that keeps the App instance so it can call the private saveLocation.
     */
    public static class MyLocationListener implements BDLocationListener {
        final App app;

        public MyLocationListener(App app) {
            this.app = app;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            location.getProvince();

            // GPS, network and offline fixes count as success. Server, network and criteria errors
            // count as failure, and so does any other type code.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                locationSuccess = true;
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                locationSuccess = true;
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                locationSuccess = true;
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                locationSuccess = false;
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                locationSuccess = false;
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                locationSuccess = false;
            } else {
                locationSuccess = false;
            }

            LogUtil.logError("地理位置：" + "latitude:" + location.getLatitude() + ",longitude:" + location.getLongitude() + ",province:" + location.getProvince() + ",location_time:" + location.getTime());

            // The fix is stored whatever its type, so a failed result also overwrites the cached
            // coordinates.
            app.saveLocation(location);

            PreferenceUtils.putBoolean2(App.getContext(), "location_success", locationSuccess);
            // location_extra is a one-shot value: it is read, cleared, and then handed to the
            // callback. A second fix delivers an empty string unless something stores a new value
            // first.
            String backInfo = PreferenceUtils.getString2(App.getContext(), "location_extra", "");
            PreferenceUtils.putString2(App.getContext(), "location_extra", "");

            if (locationCallback != null) {
                locationCallback.onMLocation(locationSuccess, backInfo);
            }

        }
    }

    /**
     * Stores time, latitude, longitude and province as strings. uploadRecordPoints reads the
     * latitude and longitude back.
     */
    private void saveLocation(BDLocation location) {
        //缓存地址
        PreferenceUtils.putString2(getContext(), "location_time", location.getTime());
        PreferenceUtils.putString2(getContext(), "location_latitude", "" + location.getLatitude());
        PreferenceUtils.putString2(getContext(), "location_longitude", "" + location.getLongitude());
        PreferenceUtils.putString2(getContext(), "location_province", location.getProvince());
    }

    private void configureLocationClient() {
        LocationClientOption option = new LocationClientOption();
        // Asks for high-accuracy mode with GPS on and address lookup, and gcj02 as the coordinate
        // type. start() is called only after the options are set.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void initOss() {
        // Sets the Hangzhou OSS endpoint and federation-token authentication, which means OSS
        // requests need temporary credentials supplied elsewhere.
        OSSLog.disableLog();
        ossService.setApplicationContext(context);
        ossService.setGlobalDefaultHostId("oss-cn-hangzhou.aliyuncs.com");
        ossService.setAuthenticationType(AuthenticationType.FEDERATION_TOKEN);

        ClientConfiguration conf = new ClientConfiguration();
        // Connect and socket timeouts are 60 000 ms each, and at most 50 connections are open at
        // once.
        conf.setConnectTimeout(60 * 1000);
        conf.setSocketTimeout(60 * 1000);
        conf.setMaxConnections(50);
        ossService.setClientConfiguration(conf);

    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns 0 when the key has never been put. It also returns 0 when the stored object lacks
     * "status", because optInt falls back to 0.
     */
    public static int getStatus(String key) {
        JSONObject jsonObject = statusMap.get(key);
        if (jsonObject == null) {
            return 0;
        } else {
            return jsonObject.optInt("status");
        }
    }

    /**
     * Positions 0–4 map to idcard, ice, email, operator and ecommerce. The result is false only
     * for status 1 or 2. An unknown status, such as status 3 for email at position 2, gives true,
     * and so does any other position, because status stays 0.
     */
    public static boolean isItemPending(int postion) {
        int status = 0;
        if (postion == 0) status = getStatus("idcard");
        else if (postion == 1) status = getStatus("ice");
        else if (postion == 2) status = getStatus("email");
        else if (postion == 3) status = getStatus("operator");
        else if (postion == 4) status = getStatus("ecommerce");
        return status == 1 || status == 2 ? false : true;
    }

    /**
     * Same position mapping as isItemPending, but only status 1 gives false. For example, status 2
     * returns true here while isItemPending returns false.
     */
    public static boolean isItemUnverified(int postion) {
        int status = 0;
        if (postion == 0) status = getStatus("idcard");
        else if (postion == 1) status = getStatus("ice");
        else if (postion == 2) status = getStatus("email");
        else if (postion == 3) status = getStatus("operator");
        else if (postion == 4) status = getStatus("ecommerce");
        return status == 1 ? false : true;
    }

    /**
     * Replaces any earlier entry for the key and records the current time under
     * "<key>_put_status_time". The JSONException is swallowed, and since it can only come from the
     * puts, nothing is stored when it happens.
     */
    public static void putStatus(String key, int status, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("msg", msg);
            App.statusMap.put(key, jsonObject);
            PreferenceUtils.putLong2(App.getContext(), key + "_put_status_time", new Date().getTime());
        } catch (JSONException e) {

        }
    }

    /**
     * 判断用户是否全部授权成功
     */
    public static boolean isAllAuthorized() {
        // Unlike the position helpers, this also checks contacts. It returns true only when all
        // six statuses equal 2, and any key never put counts as 0.
        int idcard = App.getStatus("idcard");
        int ice = App.getStatus("ice");
        int email = App.getStatus("email");
        int operator = App.getStatus("operator");
        int ecommerce = App.getStatus("ecommerce");
        int contacts = App.getStatus("contacts");
        return idcard == 2 && ice == 2 && email == 2 && operator == 2 && ecommerce == 2 && contacts == 2 ? true : false;
    }


    /**
     * 打开登录页
     */
    public static void startLoginActivity(Activity mActivity) {
        try {
            // CLEAR_TOP with SINGLE_TOP reuses an existing login screen already on the stack and
            // closes the activities above it. The caller receives the result with request code
            // 108, and any failure to start is silently ignored.
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mActivity.startActivityForResult(intent, 108);// 登录页请求码
        } catch (Exception e) {

        }
    }
}
