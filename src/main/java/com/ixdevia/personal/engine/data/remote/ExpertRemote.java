/*
 * Declares Retrofit calls for experts: an index page, a further list chosen by id, a paged keyword
 * and category search, and a council record read from a caller-built URL. Each returns a cold
 * RxJava Observable and sends the token in the Authorization header.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExpertCouncil;
import com.ixdevia.personal.engine.data.model.ExpertData;
import com.ixdevia.personal.engine.data.model.ExpertInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 专家接口
 */

public interface ExpertRemote {
    @GET("expert/get_all_expert_page")
    Observable<CommonResponse<ExpertData>> getExpertIndex(@Header("Authorization") String verify_id);

    /**
     * The more argument is sent as the id query parameter. The result is a plain list inside
     * CommonResponse, not a paged CommonListResponse.
     */
    @GET("expert/more")
    Observable<CommonResponse<List<ExpertInfo>>> getExpertMore(@Query("id") int more, @Header("Authorization") String verify_id);

    @GET("expert/get_expert_list")
    Observable<CommonListResponse<ExpertInfo>> searchExppertList(@Query("keywords") String keyword,
                                                                 @Query("category_ids") String categoryids,
                                                                 @Query("page_index") int page_index,
                                                                 @Query("page_size") int page_size,
                                                                 @Header("Authorization") String authorizationKey);

    @GET
    Observable<CommonResponse<ExpertCouncil>> getExpertCouncil(@Url String url, @Header("Authorization") String verify);
}
