/*
 * Serves knowledge data by passing each call, with its arguments in the same order, to one
 * KnowledgeRemote held in a lazily created singleton. Each method returns the remote's Observable
 * directly, and this class adds no scheduling, mapping or error handling of its own.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyArticItem;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.remote.KnowledgeRemote;

import io.reactivex.Observable;

import java.util.List;

public class KnowledgeRepositity implements KnowledgeDataSource {
    /**
     * Created by the first getInstance call and returned from then on; remote arguments on later
     * calls are not used.
     */
    private static KnowledgeRepositity INSTANCE = null;

    private KnowledgeRemote dataRemote;


    private KnowledgeRepositity(KnowledgeRemote remote) {

        dataRemote = remote;
    }

    public static KnowledgeRepositity getInstance(KnowledgeRemote remote) {
        if (INSTANCE == null) {
            INSTANCE = new KnowledgeRepositity(remote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonListResponse<ArticItem>> getKnowledge(String token, String keyword, int page, int pageSize, int type,String userId) {
        // The interface's knowledge and authorId arrive here as keyword and userId, and the values
        // pass through by position.
        return dataRemote.getKnowledge(token,keyword,page,pageSize,type,userId);

    }

    @Override
    public Observable<CommonResponse<List<CategoryItem>>> getKnowledgeCate(String token) {
        return dataRemote.getKnowledgeCate(token);
    }

    @Override
    public Observable<CommonListResponse<ArticItem>> getPresonKnowledge(int page, int perPager, int type, String token) {
        return dataRemote.getPresonKnowledge(page,perPager,type,token);
    }

    @Override
    public Observable<CommonListResponse<ArticItem>> getUserKnowledge(String userId, int page, int pagerSize, String token) {
        return dataRemote.getUserKnowledge(userId,page,pagerSize,token);
    }

    @Override
    public Observable<CommonListResponse<MyArticItem>> getUserCreateKnowledge(String userId, int page, int pagerSize, String token) {
        return dataRemote.getUserCreateKnowledge(userId, page, pagerSize, token);
    }

    @Override
    public Observable<UpGson> delKnowledge(int knowledgeId, int type,String token) {
        // The delete is forwarded as it is; no local state changes, because the class holds
        // nothing besides the remote.
        return dataRemote.delKnowledge(knowledgeId,type,token);
    }
}
