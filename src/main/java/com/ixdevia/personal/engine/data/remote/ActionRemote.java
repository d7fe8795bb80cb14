/*
 * Declares the Retrofit calls for activities: a paged, filtered list, a type lookup, per-item
 * detail and join detail, and uploads of payment vouchers and other info. Each method returns an
 * RxJava Observable that sends its request only when subscribed. Every call carries the caller's
 * token in the Authorization header. Methods annotated with a bare @GET or @POST take their
 * address from the @Url argument, so the caller builds the path, including any id, itself.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.ActionType;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 活动接口
 */

public interface ActionRemote {

    @GET("activity/get_activity_list")
    Observable<CommonListResponse<ActivityItem>> getActionList(@Query("keywords") String keyword,
                                                               @Query("activity_type_id") int search_type_id,
                                                               @Query("page_index") int page_index,
                                                               @Query("page_size") int page_size,
                                                               @Header("Authorization") String verify_id);

    /**
     * The caller supplies the full or relative detail URL, and Retrofit resolves it against the
     * client's base URL.
     */
    @GET
    Observable<CommonResponse<ActionDetail>> getActionDetail(@Url String url, @Header("Authorization") String verify_id);

    @GET("activity/activity_types")
    Observable<CommonResponse<List<ActionType>>> getActionType(@Header("Authorization") String verify_id);

    @GET
    Observable<CommonResponse<ActionJoinDetail>> getActionJoinDetail(@Url String url,
                                                                     @Header("Authorization") String verify_id);


    @POST("activity/save_pay_voucher")
    Observable<UpGson> saveVouchar(@Header("Authorization") String verify);

    /**
     * Sends the given body unchanged, plus a time header that holds ts written as a decimal
     * string.
     */
    @POST
    Observable<UpGson> upInfo(@Url String url, @Body RequestBody requestBody, @Header("time") long ts, @Header("Authorization") String accesstoken);

    @POST("activity/save_pay_voucher")
    Observable<UpGson> saveVouchar(@Body RequestBody requestBody, @Header("Authorization") String accesstoken);
}
