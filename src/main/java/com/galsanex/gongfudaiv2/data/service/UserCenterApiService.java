package com.galsanex.gongfudaiv2.data.service;

import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;
import com.zalvotro.gongfudai.model.LoginUserInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit endpoints for account actions. The form posts send each map entry as one field.
 */
public interface UserCenterApiService {

	/**
	 * The mobile goes into the URL path as a single segment, so Retrofit encodes it for the path.
	 */
	@GET("customers/{mobile}/validate")
	Observable<BaseRespPojo> validateMobile(@Path("mobile") String mobile);

	@FormUrlEncoded
	@POST("customers/login")
	Observable<LoginUserInfo> login(@FieldMap Map<String, String> params);
  
	@FormUrlEncoded
	@POST("sms/code")
	Observable<BaseRespPojo> sendSmsCode(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("customers/register")
	Observable<BaseRespPojo> register(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("customers/pwdreset")
	Observable<BaseRespPojo> resetPassword(@FieldMap Map<String, String> params);

	@FormUrlEncoded
	@POST("customers/newpwd")
	Observable<BaseRespPojo> setNewPassword(@FieldMap Map<String, String> params);

}
