/*
 * Groups shared Retrofit endpoints: permission checks, agreement text, signing, an OSS upload
 * token, province, city and region data, banners, categories, status changes and message sending.
 * Every method returns a cold RxJava Observable and passes the caller's token in the Authorization
 * header. Calls with an empty @GET or @POST take their address from the @Url argument, so any id
 * such a call needs must already be part of that string.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.Agreement;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.City;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.OssKey;
import com.ixdevia.personal.engine.data.model.Province;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.model.Region;
import com.ixdevia.personal.engine.data.model.UpGson;

import io.reactivex.Observable;

import java.util.List;

import models.Message;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 通用接口
 */

public interface CommRemote {

    /**
     * is_company is sent as the literal true or false in the query string. The data payload is
     * typed only as Object, so callers read the CommonResponse wrapper rather than a model.
     */
    @GET("engine_shared/has_permission")
    Observable<CommonResponse<Object>> getPermission(@Query("is_company") boolean is_company, @Header("Authorization") String verify_id);

    @GET("declare/agreement")
    Observable<CommonResponse<Agreement>> getAgreementDetail(@Header("Authorization") String verify_id);

    @POST("user/become_active")
    Observable<UpGson> subSign(@Header("Authorization") String verify_id);

    @GET("file/get_oss_token")
    Observable<CommonResponse<OssKey>> getOsskey(@Header("Authorization") String verify_id);

    @GET()
    Observable<CommonResponse<List<City>>> getCitys(@Url String url, @Header("Authorization") String verify_id);

    @GET("entity/provinces")
    Observable<CommonResponse<List<Province>>> getProvince(@Header("Authorization") String verify_id);

    @GET
    Observable<CommonResponse<QuestionDetail>> getQuestionDetail(@Url String url, @Header("Authorization") String verify_id);

    @POST
    Observable<UpGson> changeStatus(@Url String url, @Body RequestBody requestBody, @Header("Authorization") String verify_id);

    /**
     * Unlike changeStatus, the reply is parsed as a CommonResponse wrapping a Message, so the
     * caller gets a Message back rather than a bare UpGson.
     */
    @POST
    Observable<CommonResponse<Message>> sendMsg(@Url String url, @Body RequestBody requestBody, @Header("Authorization") String verify_id);

    @GET
    Observable<CommonResponse<List<Region>>> getRegions(@Url String url, @Header("Authorization") String verify_id);

    /**
     * Both ints are always written to the query, zero included, because they are primitives.
     */
    @GET("banner/list")
    Observable<CommonResponse<List<BannerItem>>> getBanners(@Query("device_type_id") int device_type_id, @Query("position_id") int position_id, @Header("Authorization") String verify);

    @GET("entity/get_category")
    Observable<CommonResponse<List<CategoryItem>>> getCategory(@Header("Authorization") String verify);
}
