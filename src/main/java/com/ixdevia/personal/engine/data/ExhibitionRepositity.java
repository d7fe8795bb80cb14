/*
 * Serves exhibition lists by forwarding each call unchanged to one ExhibitionRemote held in a
 * lazily created singleton and returning the remote's Observable as it is. getKnowledge maps onto
 * the remote's getExhibitionList, and the other two methods call remote methods of the same name.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.ExhibitionItem;
import com.ixdevia.personal.engine.data.remote.ExhibitionRemote;

import io.reactivex.Observable;

public class ExhibitionRepositity implements ExhibitionDataSource {
    /**
     * Created lazily by the first getInstance call; later calls return it and do not use their
     * remote argument.
     */
    private static ExhibitionRepositity INSTANCE = null;

    private ExhibitionRemote dataRemote;


    private ExhibitionRepositity(ExhibitionRemote remote) {

        dataRemote = remote;
    }

    public static ExhibitionRepositity getInstance(ExhibitionRemote remote) {
        if (INSTANCE == null) {
            INSTANCE = new ExhibitionRepositity(remote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonListResponse<ExhibitionItem>> getKnowledge(String token, String keyword, int page, int pageSize, int type, String userId) {
        // Arguments pass by position, so the interface's des arrives here as keyword and its
        // authorId as userId.
        return dataRemote.getExhibitionList(token, keyword, page, pageSize, type, userId);

    }

    @Override
    public Observable<CommonListResponse<ExhibitionItem>> getPersonExhibitionList(int page, int pageSize, int type, String token) {
        return dataRemote.getPersonExhibitionList(page, pageSize, type, token);
    }

    @Override
    public Observable<CommonListResponse<ExhibitionItem>> getUserExhibitionList(String userId, int page, int pageSize, String token) {
        return dataRemote.getUserExhibitionList(userId,page,pageSize,token);
    }
}
