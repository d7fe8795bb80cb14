/*
 * Serves society content by forwarding each call to one SocietyRemote stored in a lazily created
 * singleton. Every method passes its arguments in order to the remote method of the same name and
 * returns that Observable directly, with no caching, scheduling or error handling added. Several
 * parameter names differ from the interface, for example infoId becomes type and chapterId becomes
 * url, but only their position matters to the call.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.Award;
import com.ixdevia.personal.engine.data.model.Book;
import com.ixdevia.personal.engine.data.model.Chapter;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.Cooperation;
import com.ixdevia.personal.engine.data.model.NewsItem;
import com.ixdevia.personal.engine.data.model.SocietyHisIntro;
import com.ixdevia.personal.engine.data.model.SocietyIndex;
import com.ixdevia.personal.engine.data.remote.SocietyRemote;

import io.reactivex.Observable;

import java.util.List;

public class SocietyRepositity implements SocietyDataSource {
    /**
     * Created on the first getInstance call; a different remote passed afterwards is ignored, so
     * the first caller decides which remote all later callers share.
     */
    private static SocietyRepositity INSTANCE = null;

    private SocietyRemote dataRemote;


    private SocietyRepositity(SocietyRemote remote) {

        dataRemote = remote;
    }

    public static SocietyRepositity getInstance(SocietyRemote remote) {
        if (INSTANCE == null) {
            INSTANCE = new SocietyRepositity(remote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonResponse<SocietyIndex>> getSocietyIndex(String type) {
        return dataRemote.getSocietyIndex(type);
    }

    @Override
    public Observable<CommonResponse<SocietyHisIntro>> getSocietyHis(String type, String token) {
        return dataRemote.getSocietyHis(type, token);
    }

    @Override
    public Observable<CommonResponse<List<CouncilData>>> getSocietyCouncil(String infoId) {
        return dataRemote.getSocietyCouncil(infoId);
    }

    @Override
    public Observable<CommonResponse<List<Award>>> getSocietyAward(String infoId) {
        return dataRemote.getSocietyAward(infoId);
    }

    @Override
    public Observable<CommonListResponse<NewsItem>> getNewsList(int page, int pageSize, int type, String token) {
        return dataRemote.getNewsList(page, pageSize, type, token);
    }

    @Override
    public Observable<CommonResponse<List<Chapter>>> getChapter(String url) {
        // The interface names this argument token; it is forwarded unchanged as url.
        return dataRemote.getChapter(url);
    }

    @Override
    public Observable<CommonResponse<List<Chapter>>> getLocalChapter(String url) {
        // Has the same return type as getChapter, but calls the remote's getLocalChapter with the
        // url as its only argument.
        return dataRemote.getLocalChapter(url);
    }

    @Override
    public Observable<CommonResponse<Chapter>> getChapterDetail(String url, String token) {
        return dataRemote.getChapterDetail(url, token);
    }

    @Override
    public Observable<CommonResponse<List<Book>>> getBooks(String token) {
        return dataRemote.getBooks(token);
    }

    @Override
    public Observable<CommonResponse<List<Cooperation>>> getCooperation(int page, String token) {
        return dataRemote.getCooperation(page, token);
    }

    @Override
    public Observable<CommonResponse<Cooperation>> getCooperationDetail(String url, String token) {
        return dataRemote.getCooperationDetail(url, token);
    }

    @Override
    public Observable<CommonResponse<NewsDetail>> getNewsDetail(int page, String token) {
        // Appears last here though it comes earlier in the interface; the order of the methods has
        // no effect.
        return dataRemote.getNewsDetail(page, token);
    }
}
