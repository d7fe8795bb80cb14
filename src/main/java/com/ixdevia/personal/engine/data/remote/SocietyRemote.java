/*
 * Declares Retrofit reads for the society section: council, awards, history, periodicals, chapters
 * and local chapters, cooperation entries, news lists, news detail and the section's index page.
 * All are GET requests that return a cold RxJava Observable and send the token in the
 * Authorization header. Detail lookups either take an id as a query value, as getNewsDetail does,
 * or take their whole address from the @Url argument.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.CouncilData;
import com.ixdevia.personal.engine.data.NewsDetail;
import com.ixdevia.personal.engine.data.model.Award;
import com.ixdevia.personal.engine.data.model.Book;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.Cooperation;
import com.ixdevia.personal.engine.data.model.NewsItem;
import com.ixdevia.personal.engine.data.model.SocietyHisIntro;
import com.ixdevia.personal.engine.data.model.SocietyIndex;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 协会接口
 */

public interface SocietyRemote {
    @GET("society/council")
    Observable<CommonResponse<List<CouncilData>>> getSocietyCouncil(@Header("Authorization") String verify_id);

    @GET("society/awards")
    Observable<CommonResponse<List<Award>>> getSocietyAward(@Header("Authorization") String verify_id);

    /**
     * Here the verify_id argument is the request URL. The token goes in the verify argument.
     */
    @GET
    Observable<CommonResponse<SocietyHisIntro>> getSocietyHis(@Url String verify_id, @Header("Authorization") String verify);

    @GET("society/periodical")
    Observable<CommonResponse<List<Book>>> getBooks(@Header("Authorization") String verify_id);

    @GET("society/chapter")
    Observable<CommonResponse<List<Chapter>>> getChapter(@Header("Authorization") String verify_id);

    @GET("society/get_all_home_page")
    Observable<CommonResponse<SocietyIndex>> getSocietyIndex(@Header("Authorization") String verify_id);

    /**
     * news_type_id is always sent, since it is an int. Paging uses the same page_index and
     * page_size pair as the other list calls.
     */
    @GET("news/get_news_list")
    Observable<CommonListResponse<NewsItem>> getNewsList(@Query("news_type_id") int news_type_id,
                                                         @Query("page_index") int pageIndext,
                                                         @Query("page_size") int page_size,
                                                         @Header("Authorization") String verify_id);

    /**
     * Uses the same Chapter model as the chapter list calls, but returns a single object rather
     * than a list.
     */
    @GET
    Observable<CommonResponse<Chapter>> getChapterDetail(@Url String url,
                                                         @Header("Authorization") String verify_id);

    @GET("society/local_chapter")
    Observable<CommonResponse<List<Chapter>>> getLocalChapter(@Header("Authorization") String verify_id);

    /**
     * Returns the full list for one cooperation_type_id in a single CommonResponse, with no
     * paging. getCooperationDetail then loads one entry through a caller-built URL.
     */
    @GET("society/cooperation")
    Observable<CommonResponse<List<Cooperation>>> getCooperation(@Query("cooperation_type_id") int cooperation_type_id,
                                                                 @Header("Authorization") String verify_id);

    @GET
    Observable<CommonResponse<Cooperation>> getCooperationDetail(@Url String url,
                                                                 @Header("Authorization") String verify_id);

    @GET("news/get_news_detail")
    Observable<CommonResponse<NewsDetail>> getNewsDetail(@Query("news_id") int news_id,
                                                         @Header("Authorization") String verify_id);
}
