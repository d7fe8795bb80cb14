/*
 * Declares the Retrofit list queries for exhibitions: a filtered search, the list for one id on a
 * home page, and a list whose URL the caller passes in. All three are paged through page_index and
 * page_size. Each returns a cold RxJava Observable of CommonListResponse and sends the caller's
 * token in the Authorization header.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 展会接口
 */

public interface ExhibitionRemote {

    /**
     * Retrofit leaves out keywords or category_ids when either is null, so the request then has no
     * such parameter. The int type id is always sent.
     */
    @GET("exhibition/get_exhibition_list")
    Observable<CommonListResponse<ExhibitionItem>> getExhibitionList(@Query("keywords") String keyword,
                                                                     @Query("category_ids") String categoryIds,
                                                                     @Query("exhibition_type_id") int exhibition_type_id,
                                                                     @Query("page_index") int page_index,
                                                                     @Query("page_size") int page_size,
                                                                     @Header("Authorization") String verify_id);

    @GET("home_page/exhibition_list")
    Observable<CommonListResponse<ExhibitionItem>> getPersonExhibitionList(@Query("id") int socity_id,
                                                                           @Query("page_index") int pageIndex,
                                                                           @Query("page_size") int page_size,
                                                                           @Header("Authorization") String verify_id);

    /**
     * page_index and page_size are appended to the caller's URL, after any query string it already
     * has.
     */
    @GET
    Observable<CommonListResponse<ExhibitionItem>> getUserExhibitionList(@Url String url,
                                                                         @Query("page_index") int page_index,
                                                                         @Query("page_size") int page_size,
                                                                         @Header("Authorization") String verify_id);
}
