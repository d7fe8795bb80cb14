/*
 * Implements VideoDataSource as one lazily created instance around a VideoRemote. Each method
 * passes its arguments in order to the matching VideoRemote method and returns that Observable
 * unchanged. It adds no caching, threading or error handling.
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
import com.ixdevia.personal.engine.data.remote.VideoRemote;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class VideoRepositity implements VideoDataSource {
    /**
     * Null until the first getInstance call, and nothing here resets it.
     */
    private static VideoRepositity INSTANCE;
    private VideoRemote dataRemote;

    /**
     * Private, so instances can only come from getInstance.
     */
    private VideoRepositity(VideoRemote dataRemote) {
        this.dataRemote = dataRemote;
    }


    /**
     * Only the VideoRemote from the first call is used. Later calls return the existing instance
     * and ignore their argument.
     */
    public static VideoRepositity getInstance(VideoRemote dataRemote) {
        if (INSTANCE == null) {
            INSTANCE = new VideoRepositity(dataRemote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonListResponse<VideoItem>> personVideoList(int pageIndex, int size, int id, String lan) {
        return dataRemote.personVideoList(pageIndex, size, id, lan);
    }

    @Override
    public Observable<CommonListResponse<VideoSeries>> personVideoSeries(int pageIndex, int size, int id, String lan) {
        return dataRemote.personVideoSERIES(pageIndex, size, id, lan);
    }

    @Override
    public Observable<CommonResponse<VideoData>> getVideoItems(int i, String ki, String recom, int pagenum, int size, int deal, int sort, String lan) {
        return dataRemote.getVideoItems(i, ki, recom, pagenum, size, deal, sort, lan);
    }

    @Override
    public Observable<CommonListResponse<VideoItem>> userVideoList( String uid,int pagenum, int size, String lan) {
        return dataRemote.userVideoList(uid,pagenum, size, lan);
    }

    @Override
    public Observable<CommonListResponse<VideoSeries>> userVideoSERIES(int pageIndex, int size, String lan) {
        return dataRemote.userVideoSERIES(pageIndex, size, lan);
    }

    @Override
    public Observable<CommonListResponse<MyVideoItem>> getUserCreateVideos(int pagenum, int size, String lan) {
        return dataRemote.getUserCreateVideos(pagenum, size, lan);
    }

    @Override
    public Observable<CommonListResponse<MyVideoSeries>> getUserCreateSeries(int pagenum, int size, String lan) {
        return dataRemote.getUserCreateSeries(pagenum, size, lan);
    }

    @Override
    public Observable<UpGson> delVideo(RequestBody requestBody, String lan) {
        return dataRemote.delVideo(requestBody,lan);
    }

    @Override
    public Observable<UpGson> delVideoSeries(RequestBody requestBody, String lan) {
        return dataRemote.delVideoSeries(requestBody,lan);
    }


    @Override
    public Observable<UpGson> addOrUpdateSeries(String field, RequestBody requestBody, String lan) {
        return dataRemote.addOrUpdateSeries(field,requestBody,lan);
    }


    @Override
    public Observable<CommonResponse<MyVideoSeries>> getVideoSericesDetail(String seriId, String lan) {
        return dataRemote.getVideoSericesDetail(seriId,lan);
    }

    @Override
    public Observable<CommonListResponse<VideoSeries>> userVideoSericeList(String uid,int pageIndex, int size, String lan) {
        return dataRemote.userVideoSericeList(uid,pageIndex,size,lan);
    }


}
