/*
 * Declares the Retrofit endpoints for video series and videos: browsing a profile's series and
 * videos, the user's collected series, searching the video list, the user's own created videos and
 * series, and creating, updating or deleting them. Paged lists take page_index and page_size and
 * return CommonListResponse, while getVideoItems returns a single VideoData and the write calls
 * return UpGson. Several methods take an @Url argument, so the caller chooses the exact path and
 * Retrofit appends any query parameters to it. Each call returns an RxJava Observable that sends
 * its request only when subscribed.
 */
package com.ixdevia.personal.engine.data.remote;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyVideoItem;
import com.ixdevia.personal.engine.data.model.MyVideoSeries;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.VideoData;
import com.ixdevia.personal.engine.data.model.VideoItem;
import com.ixdevia.personal.engine.data.model.VideoSeries;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 名称：视频接口层
 */

public interface VideoRemote {

    //视频系列
    @GET("home_page/series_list")
    Observable<CommonListResponse<VideoSeries>> personVideoSERIES(@Query("id") int id, @Query("page_index") int pageindex,
                                                                  @Query("page_size") int pagesize,
                                                                  @Header("Authorization") String authorization);

   // 系列内视频
    @GET("home_page/video_list")
    Observable<CommonListResponse<VideoItem>> personVideoList(@Query("id") int id, @Query("page_index") int pageindex,
                                                              @Query("page_size") int pagesize,
                                                              @Header("Authorization") String authorization);
    /**
     * Unlike personVideoSERIES, no id is sent, so the token alone decides whose collected series
     * are listed; the items share the VideoSeries type.
     */
    @GET("user/collection_series")
    Observable<CommonListResponse<VideoSeries>> userVideoSERIES( @Query("page_index") int pageindex,
                                                                  @Query("page_size") int pagesize,
                                                                  @Header("Authorization") String authorization);


    // 系列内视频
    @GET
    Observable<CommonListResponse<VideoItem>> userVideoList(@Url String url,@Query("page_index") int pageindex,
                                                              @Query("page_size") int pagesize,
                                                              @Header("Authorization") String authorization);

    //视频列表
    @GET("video/get_video_list")
    Observable<CommonResponse<VideoData>> getVideoItems( @Query("series_id") int series_id,
                                                         @Query("keywords")String keywords, @Query("category_ids") String category_ids,
                                                         @Query("search_type_id") int search_type_id,
                                                         @Query("sort_type_id") int sort_type_id,
                                                         @Query("page_index") int page_index,
                                                         @Query("page_size") int page_size,
                                                         @Header("Authorization") String authorization);


    //获取用户创建的视频,和视频系列，根据用户凭凭证获取其账号
    @GET("user/get_creation_videos")
    Observable<CommonListResponse<MyVideoItem>> getUserCreateVideos(@Query("page_index")int pageIndex,
                                                                    @Query("page_size") int pageSize,
                                                                    @Header("Authorization")String authorization);

    /**
     * Pairs with getUserCreateVideos. It lists the user's created series as MyVideoSeries, the
     * same type getVideoSericesDetail returns for a single series.
     */
    @GET("user/get_creation_series")
    Observable<CommonListResponse<MyVideoSeries>> getUserCreateSeries(@Query("page_index")int pageIndex,
                                                                      @Query("page_size") int pageSize,
                                                                      @Header("Authorization")String authorization);
    /**
     * The caller supplies the full path. page_index and page_size are added as query parameters,
     * and the reply parses into VideoSeries like userVideoSERIES.
     */
    @GET
    Observable<CommonListResponse<VideoSeries>> userVideoSericeList(@Url String url,@Query("page_index") int pageindex,
                                                                   @Query("page_size") int pagesize,
                                                                   @Header("Authorization") String authorization);

    //获取我的视频系列详情
    @GET
    Observable<CommonResponse<MyVideoSeries>> getVideoSericesDetail(@Url String url, @Header("Authorization") String authorization);

    //增加视频系列或者修改视频系列
    @POST
    Observable<UpGson> addOrUpdateSeries(@Url String url,@Body RequestBody body, @Header("Authorization") String authorization);

    //删除视频系列
    @POST("user/delete_my_series")
    Observable<UpGson> delVideoSeries(@Body RequestBody body, @Header("Authorization") String authorization);

    //删除视频
    @POST("user/delete_my_video")
    Observable<UpGson> delVideo(@Body RequestBody body, @Header("Authorization") String authorization);



}
