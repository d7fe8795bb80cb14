/*
 * Declares Retrofit calls for knowledge articles: a filtered, paged search, paged lists for a user
 * or for a home-page id, the category list, and deletion of one article. Lists come back as
 * CommonListResponse and are paged with page_index and page_size. The category call returns the
 * whole list at once. Every method returns a cold RxJava Observable and sends the caller's token
 * as the Authorization header.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.UpGson;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 知识产品
 */

public interface KnowledgeRemote {
    @GET("article/get_article_list")
    Observable<CommonListResponse<ArticItem>> getKnowledge(@Query("keywords") String keyword,
                                                           @Query("category_ids") String categoryIds,
                                                           @Query("article_type_id") int article_type_id,
                                                           @Query("page_index") int page_index,
                                                           @Query("page_size") int page_size,
                                                           @Header("Authorization") String verify_id);

    /**
     * Returns the same item type as getKnowledge, but the caller supplies the list URL and
     * Retrofit appends the paging parameters to it.
     */
    @GET()
    Observable<CommonListResponse<ArticItem>> getUserKnowledge(@Url String url,@Query("page_index") int page_index,
                                                               @Query("page_size") int page_size,
                                                               @Header("Authorization") String verify_id);

    /**
     * Differs from getUserKnowledge only in parsing items as MyArticItem, so each must be pointed
     * at a URL whose reply fits its model.
     */
    @GET()
    Observable<CommonListResponse<MyArticItem>> getUserCreateKnowledge(@Url String url,
                                                                       @Query("page_index") int page_index,
                                                                       @Query("page_size") int page_size,
                                                                       @Header("Authorization") String verify_id);

    @GET("entity/get_category")
    Observable<CommonResponse<List<CategoryItem>>> getKnowledgeCate(@Header("Authorization") String verify);

    @GET("home_page/article_list")
    Observable<CommonListResponse<ArticItem>> getPresonKnowledge(@Query("id") int socity_id,
                                                                 @Query("page_index") int pageIndex,
                                                                 @Query("page_size") int page_size,
                                                                 @Header("Authorization") String verify_id);

    /**
     * Both ids travel as query parameters on a POST with no body. The a_verify_id argument is sent
     * under the name verify_id, apart from the Authorization header.
     */
    @POST("user/delete_my_article")
    Observable<UpGson> delKnowledge(@Query("verify_id") int a_verify_id,
                                    @Query("article_id") int article_id,
                                    @Header("Authorization") String verify_id);
}
