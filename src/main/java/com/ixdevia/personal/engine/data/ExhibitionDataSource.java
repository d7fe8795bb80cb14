/*
 * Declares three paged exhibition list queries: a keyword and author search, a person list
 * filtered by type, and a list for a given user id. Each returns an Observable of a list response.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;

import io.reactivex.Observable;

public interface ExhibitionDataSource {
    Observable<CommonListResponse<ExhibitionItem>> getKnowledge(String token, String des,int page, int pageSize, int type,String authorId);
    Observable<CommonListResponse<ExhibitionItem>> getPersonExhibitionList(int page, int pageSize, int type,String token);
    Observable<CommonListResponse<ExhibitionItem>> getUserExhibitionList(String userId, int page, int pageSize ,String token);
}
