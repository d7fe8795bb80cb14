/*
 * Declares knowledge article operations as Observables: a keyword and author search, the category
 * list, paged lists for a person filtered by type, for a user and for what a user created, and a
 * delete by id and type.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.UpGson;

import io.reactivex.Observable;

import java.util.List;

public interface KnowledgeDataSource {
    Observable<CommonListResponse<ArticItem>> getKnowledge(String token, String knowledge, int page, int pageSize, int type,String authorId);
    Observable<CommonResponse<List<CategoryItem>>> getKnowledgeCate(String token);
    Observable<CommonListResponse<ArticItem>> getPresonKnowledge(int page, int pageSize, int type,String token);
    Observable<CommonListResponse<ArticItem>> getUserKnowledge(String userId, int page, int pageSize ,String token);
    Observable<CommonListResponse<MyArticItem>> getUserCreateKnowledge(String userId, int page, int pageSize ,String token);
    /**
     * Returns UpGson rather than a response wrapper, the same type that upInfo, saveVouchar and
     * subResult return.
     */
    Observable<UpGson> delKnowledge(int knowledgeId,int type ,String token);
}
