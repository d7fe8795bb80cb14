/*
 * Declares two Retrofit calls for the home screen: the full page data as IndexGson, and a list of
 * ArticItem filtered by search_type_id. Both return cold RxJava Observables and send the token as
 * Authorization.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.response.IndexGson;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 首页接口
 */

public interface IndexRemote {
    @GET("home/get_all_home_page")
    Observable<CommonResponse<IndexGson>> getIndex(@Header("Authorization")String verify_id);


    @GET("home/article_home_list")
    Observable<CommonResponse<List<ArticItem>>> getArticBytype(@Query("search_type_id") int search_type_id, @Header("Authorization")String verify_id);
}
