/*
 * Declares queries and edits for videos and video series, each returning an RxJava Observable of
 * CommonListResponse, CommonResponse or UpGson. List queries are paged by a page index and a size,
 * edits take an OkHttp RequestBody, and every method ends with a lan string. VideoRepositity
 * implements the interface by forwarding to VideoRemote.
 */
package com.ixdevia.personal.engine.data;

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

public interface VideoDataSource {


    /**
     * These two methods take an int id after the paging arguments, whereas userVideoList and
     * userVideoSericeList take a String uid before them.
     */
    public Observable<CommonListResponse<VideoItem>> personVideoList(int pageIndex, int size, int id, String lan);

    public Observable<CommonListResponse<VideoSeries>> personVideoSeries(int pageIndex, int size, int id, String lan);

    public Observable<CommonListResponse<VideoSeries>> userVideoSERIES(int pageIndex, int size, String lan);
    public Observable<CommonListResponse<VideoSeries>> userVideoSericeList(String uid,int pageIndex, int size, String lan);

    /**
     * Returns a single CommonResponse of VideoData rather than a CommonListResponse, even though
     * it takes a page number and size like the list queries.
     */
    public Observable<CommonResponse<VideoData>> getVideoItems(int i, String ki, String recom, int pagenum, int size, int deal, int sort, String lan);

    public Observable<CommonListResponse<VideoItem>> userVideoList(String uid,int pagenum, int size, String lan);

    public Observable<CommonListResponse<MyVideoItem>>   getUserCreateVideos(int pagenum, int size, String lan);

    public Observable<CommonListResponse<MyVideoSeries>>   getUserCreateSeries(int pagenum, int size, String lan);

    public Observable<UpGson> delVideo(RequestBody requestBody, String lan);

    public Observable<UpGson> delVideoSeries(RequestBody requestBody, String lan);

    /**
     * field is a String sent next to the body. The result is a bare UpGson, like the two delete
     * calls.
     */
    public Observable<UpGson> addOrUpdateSeries(String field,RequestBody requestBody, String lan);
    public Observable<CommonResponse<MyVideoSeries>>   getVideoSericesDetail(String seriId, String lan);
}
