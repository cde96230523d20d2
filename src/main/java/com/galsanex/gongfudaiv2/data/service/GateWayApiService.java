package com.galsanex.gongfudaiv2.data.service;

import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;
import com.galsanex.gongfudaiv2.pojo.FederationToken;
import com.zalvotro.gongfudai.model.NotificationModel;
import com.galsanex.gongfudaiv2.pojo.TFMsgInfo;
import com.galsanex.gongfudaiv2.pojo.UserConfig;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit endpoints on the gateway. Form-encoded posts send each map entry as one field. Each
 * call returns an Observable that sends its request only when subscribed.
 */
public interface GateWayApiService {

    @FormUrlEncoded
    @POST("channel/addPoint")
    Observable<BaseRespPojo> addPoint(  @FieldMap Map<String,String> params);

    /**
     * 获取OSS的token
     */
    @GET("oss/authorise")
    Observable<BaseRespPojo<FederationToken>> getOssAuthorise();

    /**
     * 上传blackbox
     */
    @FormUrlEncoded
    @POST("blackbox")
    Observable<BaseRespPojo> uploadBlackbox(@FieldMap Map<String, String> params);

    /**
     * 上传app信息
     */
    @FormUrlEncoded
    @POST("appInfo/upload")
    Observable<BaseRespPojo> uploadAppInfo(@FieldMap Map<String, String> params);

    /**
     * 获取App应用配置
     */
    @FormUrlEncoded
    @POST("app/config/v1")
    Observable<UserConfig> getAppConfig(@FieldMap Map<String, String> params);

    /**
     * 获取用户类型
     */
    @FormUrlEncoded
    @POST("user/userType")
    Observable<BaseRespPojo<Integer>> getUserType(@FieldMap Map<String, String> params);

    /**
     * 上传通讯录
     */
    @FormUrlEncoded
    @POST("contacts/upload")
    Observable<BaseRespPojo> uploadContacts(@FieldMap Map<String, String> params);


    /**
     * 收集进件前置条件
     */
    @FormUrlEncoded
    @POST("preconditions/collect")
    Observable<BaseRespPojo> collectPreconditions(@FieldMap Map<String,String> preconditionsMap);


    /**
     *消息提示服务
     */
    @FormUrlEncoded
    @POST("notifications")
    Observable<List<NotificationModel>> getNotifications(@FieldMap Map<String,String> params);


    /**
     * Takes no parameters. The home presenter reads only isHasMsg from the result.
     */
    @GET("msg/check")
    Observable<TFMsgInfo> checkMessage();

}
