/*
 * Declares the Retrofit endpoints for the user and account side of the app: login and
 * registration, password and phone changes, profile and résumé sections, orders and payments,
 * points, the talent pool, activities, exhibitions and verification codes. Each method returns an
 * RxJava Observable, so no request is sent until a caller subscribes, and the reply is parsed into
 * CommonResponse, CommonListResponse or UpGson. Every method takes the Authorization header value
 * as an argument, so callers must supply the token on each call. Paths resolve against the
 * Retrofit base URL, except where an @Url argument supplies the address. Company registration is
 * spread over two endpoints, verify_company_register and company_register.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.AlipayBack;
import com.ixdevia.personal.engine.data.model.AttentionPerson;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.CompanyIndexMsg;
import com.ixdevia.personal.engine.data.model.CompanyInfo;
import com.ixdevia.personal.engine.data.model.ContactUser;
import com.ixdevia.personal.engine.data.model.DownImage;
import com.ixdevia.personal.engine.data.model.ExpertDetail;
import com.ixdevia.personal.engine.data.model.MessageSetting;
import com.ixdevia.personal.engine.data.model.MyExhitibitidon;
import com.ixdevia.personal.engine.data.model.OrderDetail;
import com.ixdevia.personal.engine.data.model.PersonMsg;
import com.ixdevia.personal.engine.data.model.PointEarn;
import com.ixdevia.personal.engine.data.model.PointRecoder;
import com.ixdevia.personal.engine.data.model.PointRule;
import com.ixdevia.personal.engine.data.model.PonitTopup;
import com.ixdevia.personal.engine.data.model.Talent;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.UserCenterInfo;
import com.ixdevia.personal.engine.data.model.WeixinPayResult;
import com.ixdevia.personal.engine.data.model.request.UserEducation;
import com.ixdevia.personal.engine.data.model.request.UserHonor;
import com.ixdevia.personal.engine.data.model.request.UserInfo;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserWork;
import com.ixdevia.personal.engine.data.user.User;
import com.ixdevia.personal.engine.data.user.UserExt;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 名称：用户模块接口
 */

public interface UserRemote {

    //获取组织信息
    @GET("user/company_info")
    Observable<CommonResponse<CompanyInfo>> getCompanyInfo( @Header("Authorization") String authorization);
    //保存组织信息
    @POST
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<UpGson>savePersonInfo(@Url String url, @Body RequestBody body, @Header("Authorization") String authorization);
    //修改手机号
    @FormUrlEncoded
    @POST("user/change_mobile")
    Observable<UpGson>changePhone(@Query("mobile") String mobile,
                                            @Query("code")String code,
                                            @Field("password")String password,
                                            @Header("Authorization") String authorization);
    //获取消息接收设置
    @GET("user/get_message_setting")
    Observable<CommonResponse<MessageSetting>>getMessageSetting(@Header("Authorization") String authorization);




    /**
     * Resets the password from a body the caller builds. The reply is parsed as UpGson, not as a
     * CommonResponse wrapper, so no typed payload comes back.
     */
    @POST("account/reset_password")
    Observable<UpGson>resetPwd(@Body RequestBody body, @Header("Authorization") String authorization);

    /**
     * Yields the same CommonResponse<User> payload type as login and registerGuest, so one handler
     * can process the result of any of them.
     */
    @POST("account/person_register")
    Observable<CommonResponse<User>> registerPerson(@Body RequestBody body, @Header("Authorization") String authorization);

    /**
     * The verification step of company registration answers with a ContactUser rather than a User;
     * the User only arrives from registerCompanyFinish.
     */
    @POST("account/verify_company_register")
    Observable<CommonResponse<ContactUser>> registerCompany(@Body RequestBody body, @Header("Authorization") String authorization);


    /**
     * Completes company registration and returns a User, like the other registration and login
     * calls.
     */
    @POST("account/company_register")
    Observable<CommonResponse<User>> registerCompanyFinish(@Body RequestBody body, @Header("Authorization") String authorization);




    /**
     * The string passed as userid is used as the whole request address. page_index and page_size
     * are appended to it as query parameters.
     */
    @GET
    Observable<CommonListResponse<AttentionPerson>> getUserAttention(@Url String userid, @Query("page_index") int pageIndex, @Query("page_size") int pageSize, @Header("Authorization") String authorization);

    @POST("account/login")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommonResponse<User>> login(@Body RequestBody body, @Header("Authorization") String authorization);


    /**
     * Registers a guest account and returns a User, like login.
     */
    @POST("account/register_guest")
    Observable<CommonResponse<User>> registerGuest(@Body RequestBody body, @Header("Authorization") String authorization);
    /**
     * Sends no identifier besides the Authorization header, so the token alone selects whose
     * details come back.
     */
    @GET("user/get_user_detail")
    Observable<CommonResponse<UserExt>> getUserDetail(@Header("Authorization") String authorization);

    /**
     * Creates an order from the caller's body; the payload is a bare Integer.
     */
    @POST("user/create_order")
    Observable<CommonResponse<Integer>>createOrder(@Body RequestBody body, @Header("Authorization") String authorization);


    /**
     * Like getUserDetail, this is keyed only by the token, but it parses into UserCenterInfo
     * instead.
     */
    @GET("user/person_info")
    Observable<CommonResponse<UserCenterInfo>>getUserCenterInfo(@Header("Authorization") String authorization);

    /**
     * Both ids go in the query string; the trade type must be supplied together with the order id.
     */
    @GET("user/get_order_detail")
    Observable<CommonResponse<OrderDetail>>getOrderDetail(@Query("order_id")int order_id,
                                                                    @Query("trade_type_id") int trade_type_id,
                                                                    @Header("Authorization") String authorization);




    /**
     * Posts to the same payment/trade_third_party path as PayByAliPay; the two differ only in how
     * the reply is parsed, here as WeixinPayResult, and this one carries no fixed Content-Type
     * header.
     */
    @POST("payment/trade_third_party")
    Observable<CommonResponse<WeixinPayResult>> PayByWechat(@Body RequestBody body, @Header("Authorization") String authorization);

    /**
     * Same endpoint as PayByWechat, but it forces a JSON Content-Type and parses the reply as
     * AlipayBack.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("payment/trade_third_party")
    Observable<CommonResponse<AlipayBack>> PayByAliPay(@Body RequestBody body, @Header("Authorization") String authorization);

    /**
     * Returns the whole list in one CommonResponse with no paging parameters, as getPointEarn
     * does.
     */
    @GET("user/point_topup")
    Observable<CommonResponse<List<PonitTopup>>> getPointTopup( @Header("Authorization") String authorization);
    @GET("user/point_earn")
    Observable<CommonResponse<List<PointEarn>>> getPointEarn( @Header("Authorization") String authorization);

    /**
     * Unlike the other point endpoints, the records are paged and come back in a
     * CommonListResponse.
     */
    @GET("user/point_record")
    Observable<CommonListResponse<PointRecoder>> getPonitRecoder(@Query("page_index")int page_index,
                                                                 @Query("page_size") int page_size, @Header("Authorization") String authorization);
    @GET("user/point_rule")
    Observable<CommonResponse<PointRule>> getPointRule(@Header("Authorization") String authorization);

    /**
     * Each résumé section under person/ is fetched by its own request. Only info returns a single
     * object; education, work, skill and honor return lists.
     */
    @GET("person/info")
    Observable<CommonResponse<UserInfo>> getPresonInfo(@Header("Authorization") String authorization);
    @GET("person/education")
    Observable<CommonResponse<List<UserEducation>>> getPresonEducations( @Header("Authorization") String authorization);
    @GET("person/work")
    Observable<CommonResponse<List<UserWork>>> getPresonWorks( @Header("Authorization") String authorization);
    @GET("person/skill")
    Observable<CommonResponse<List<UserSkill>>> getPresonSKills( @Header("Authorization") String authorization);

    @GET("person/honor")
    Observable<CommonResponse<List<UserHonor>>> getPresonHonor( @Header("Authorization") String authorization);


    /**
     * Returns the same PersonMsg type as payTalentMsg, so both the free lookup and the paid one
     * can feed the same display.
     */
    @GET("user/get_person_contact")
    Observable<CommonResponse<PersonMsg>> getTalentContact(@Query("contact_id") int contact_id, @Header("Authorization") String authorization);


    /**
     * The target company is chosen by the id query parameter, not by the token.
     */
    @GET("home_page/company_detail")
    Observable<CommonResponse<CompanyIndexMsg>> getCompanyIndexMsg(@Query("id")int id, @Header("Authorization") String authorization);

    /**
     * Like getCompanyIndexMsg, the person is chosen by id and the reply is parsed as ExpertDetail.
     */
    @GET("home_page/person_detail")
    Observable<CommonResponse<ExpertDetail>>getPersonDetailInfo(@Query("id")int id, @Header("Authorization") String authorization);


    /**
     * The renewal amount arrives as a Double inside CommonResponse.
     */
    @GET("user/get_user_renewal_amount")
    Observable<CommonResponse<Double>>getRenewAmount( @Header("Authorization") String authorization);


    /**
     * Declares no body, so Retrofit sends this POST with an empty one, and the token is the only
     * input.
     */
    @POST("user/renew")
    Observable<CommonResponse<Integer>>saveRenewAmount( @Header("Authorization")String authorizaiton);

    /**
     * Changes the password with a JSON body; like resetPwd, the reply is an UpGson.
     */
    @POST("account/change_password")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<UpGson>changePwd(@Body RequestBody body, @Header("Authorization") String authorization);

    /**
     * A null keywords value makes Retrofit leave that query parameter out. activity_type_id and
     * the paging values are ints, so they are always sent.
     */
    @GET("user/my_activity")
    Observable<CommonListResponse<ActivityItem>>getMyActionList(@Query("keywords") String keywords,
                                                                @Query("activity_type_id")int activity_type_id,
                                                                @Query("page_index") int page_index,@Query("page_size") int page_size,
                                                                @Header("Authorization") String authorization);
    /**
     * category_ids is sent as one string. Any joining of several ids into it is up to the caller.
     */
    @GET("user/talent_pool_list")
    Observable<CommonListResponse<Talent>>getTalentList(@Query("keywords") String keywords,
                                                        @Query("category_ids") String category_ids,
                                                        @Query("page_index")int page_index,
                                                        @Query("page_size") int page_size,
                                                        @Header("Authorization") String authorization);


    /**
     * Posts a JSON body and returns only an UpGson.
     */
    @POST("user/change_show")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<UpGson>changeShow(@Body RequestBody body, @Header("Authorization") String authorization);

    /**
     * Returns the talent pool point value for a contact as a String payload.
     */
    @GET("user/get_talent_pool_point")
    Observable<CommonResponse<String>>getTalentPoint(@Query("contact_id") int contact_id, @Header("Authorization") String authorization);

    /**
     * A GET request, so the contact value travels in the URL query rather than in a body.
     */
    @GET("user/change_contact")
    Observable<CommonResponse<ContactUser>>changeMember(@Query("contact") String contact, @Header("Authorization") String authorization);

    /**
     * Paged list of the user's exhibitions; the token alone selects the user.
     */
    @GET("user/exhibition_list")
    Observable<CommonListResponse<MyExhitibitidon>>getMyExhibitionList(@Query("page_index")int page_index,
                                                                       @Query("page_size") int page_size, @Header("Authorization") String authorization);
    /**
     * Pays for a talent's contact data and returns it as PersonMsg, the same type getTalentContact
     * yields.
     */
    @POST("user/pay_person_contact")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CommonResponse<PersonMsg>>payTalentMsg(@Body RequestBody body,@Header("Authorization") String authorization);


    /**
     * A POST with no body, so Retrofit sends an empty one. The reply is parsed as DownImage.
     */
    @POST("user/get_member_card_image")
    Observable<CommonResponse<DownImage>>getVipImage(@Header("Authorization") String authorization);


    /**
     * Requests a mobile verification code. The String payload is whatever the server puts in the
     * response.
     */
    @POST("account/get_mobile_code")
    Observable<CommonResponse<String>>getCode(@Body RequestBody body, @Header("Authorization") String authorization);

}
