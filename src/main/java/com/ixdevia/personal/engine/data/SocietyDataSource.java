/*
 * Declares society content queries as Observables: the index, history and council for an info id,
 * awards, paged news and one news detail, chapters by token or by a local url, one chapter's
 * detail, books, and a page of cooperations with their detail.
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

import io.reactivex.Observable;

import java.util.List;

public interface SocietyDataSource {

    Observable<CommonResponse<SocietyIndex>> getSocietyIndex(String infoId);
    Observable<CommonResponse<SocietyHisIntro>> getSocietyHis(String infoId,String token);
    /**
     * CouncilData is used here without an import, so it must stay in this same package.
     */
    Observable<CommonResponse<List<CouncilData>>> getSocietyCouncil(String infoId);
    Observable<CommonResponse<List<Award>>> getSocietyAward(String infoId);
    Observable<CommonListResponse<NewsItem>> getNewsList(int page, int pageSize, int type, String token);
    /**
     * Takes one int, named page here, and returns NewsDetail, which adds content and file paths to
     * NewsItem.
     */
    Observable<CommonResponse<NewsDetail>>  getNewsDetail(int page ,String token);
    Observable<CommonResponse<List<Chapter>>> getChapter(String token);
    Observable<CommonResponse<List<Chapter>>> getLocalChapter(String url);
    Observable<CommonResponse<Chapter>>getChapterDetail(String chapterId,String token);
    Observable<CommonResponse<List<Book>>> getBooks(String token);
    Observable<CommonResponse<List<Cooperation>>> getCooperation(int page, String token);
    Observable<CommonResponse<Cooperation>> getCooperationDetail(String cooperationId,String token);



}
