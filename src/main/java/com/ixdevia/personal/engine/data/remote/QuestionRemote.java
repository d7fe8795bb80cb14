/*
 * Declares Retrofit calls for questions and answers: a filtered question search, tag and expert
 * lookups by keyword, the category list, paged lists of the user's own items, a list from a
 * caller-given URL, one person's questions and answers, question detail, and submitting a result.
 * Paged calls return CommonListResponse and take page_index and page_size. Lookups return a single
 * CommonResponse holding a whole list. Each method returns a cold RxJava Observable, so nothing is
 * sent until subscription, and each passes the caller's token in the Authorization header.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyQuestionItem;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.data.model.SearchExpert;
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
 * 问答接口
 */

public interface QuestionRemote {
    @GET("question/get_question_list")
    Observable<CommonListResponse<QuestionItem>> getQuestion(@Query("keywords") String keyword,
                                                             @Query("category_ids") String categoryIds,
                                                             @Query("search_type_id") int search_type_id,
                                                             @Query("page_index") int page_index,
                                                             @Query("page_size") int page_size,
                                                             @Header("Authorization") String verify_id);

    /**
     * The category_ids argument is sent under the query name keywords, so whatever the caller
     * passes there reaches the server as keywords.
     */
    @GET("question/get_tags")
    Observable<CommonResponse<List<String>>> getTas(@Query("keywords") String category_ids,
                                                    @Header("Authorization") String verify_id);

    /**
     * Uses the same entity/get_category path and CategoryItem list reply as
     * KnowledgeRemote.getKnowledgeCate and CommRemote.getCategory.
     */
    @GET("entity/get_category")
    Observable<CommonResponse<List<CategoryItem>>> getKnowledgeCate(@Header("Authorization") String verify);

    @GET("question/get_experts")
    Observable<CommonResponse<List<SearchExpert>>> searchExperts(@Query("keywords") String keywords,
                                                                 @Header("Authorization") String verify);

    /**
     * question_target_tab is an int, so it is always sent, zero included. Besides the
     * Authorization token, no user id is passed.
     */
    @GET("user/question_answer_list")
    Observable<CommonListResponse<MyQuestionItem>> geMyQuestion(@Query("question_target_tab") int question_target_tab,
                                                                @Query("page_index") int page_index,
                                                                @Query("page_size") int page_size,
                                                                @Header("Authorization") String verify_id);

    @GET()
    Observable<CommonListResponse<QuestionItem>> getUserQuestion(@Url String url,
                                                                 @Query("page_index") int page_index,
                                                                 @Query("page_size") int page_size,
                                                                 @Header("Authorization") String verify_id);

    /**
     * getPersonAnswer and getPersonQuestion take the same arguments and return the same type,
     * differing only in path. Swapping one for the other gives the other list with no type error.
     */
    @GET("home_page/question_answer_list")
    Observable<CommonListResponse<QuestionItem>> getPersonAnswer(@Query("id") int id,
                                                                 @Query("page_index") int pageIndex,
                                                                 @Query("page_size") int page_size,
                                                                 @Header("Authorization") String verify_id);

    @GET("home_page/question_list")
    Observable<CommonListResponse<QuestionItem>> getPersonQuestion(@Query("id") int id,
                                                                   @Query("page_index") int pageIndex,
                                                                   @Query("page_size") int page_size,
                                                                   @Header("Authorization") String verify_id);

    @GET
    Observable<CommonResponse<QuestionDetail>> getQuestionDetail(@Url String url,
                                                                 @Header("Authorization") String verify_id);

    /**
     * The body is sent as given, so the caller chooses its media type. Only a bare UpGson comes
     * back.
     */
    @POST
    Observable<UpGson> subResult(@Url String url, @Body RequestBody requestBody, @Header("Authorization") String verify_id);
}
