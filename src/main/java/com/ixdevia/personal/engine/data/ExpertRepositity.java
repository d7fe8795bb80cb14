/*
 * Serves expert data by forwarding each call to one ExpertRemote held in a lazily created
 * singleton and returning the remote's Observable unchanged. searExperts maps onto the remote's
 * searchExppertList; the other methods call remote methods of the same name, with the arguments in
 * the order received.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExpertCouncil;
import com.ixdevia.personal.engine.data.model.ExpertData;
import com.ixdevia.personal.engine.data.model.ExpertInfo;
import com.ixdevia.personal.engine.data.remote.ExpertRemote;

import io.reactivex.Observable;

import java.util.List;

public class ExpertRepositity implements ExpertDataSource {
    /**
     * Created once, by the first getInstance call; a remote passed on later calls is not used.
     */
    private static ExpertRepositity INSTANCE = null;

    private ExpertRemote dataRemote;


    private ExpertRepositity(ExpertRemote remote) {

        dataRemote = remote;
    }

    public static ExpertRepositity getInstance(ExpertRemote remote) {
        if (INSTANCE == null) {
            INSTANCE = new ExpertRepositity(remote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonListResponse<ExpertInfo>> searExperts(String token, String knowledge, int page, int pageSize,String name) {
        return dataRemote.searchExppertList(token,knowledge,page,pageSize,name);

    }

    @Override
    public Observable<CommonResponse<ExpertData>> getExpertIndex(String token) {
        return dataRemote.getExpertIndex(token);
    }

    @Override
    public Observable<CommonResponse<ExpertCouncil>> getExpertCouncil(String token, String cate) {
        // Both strings pass by position, so whatever the caller puts in the first slot reaches the
        // remote's first parameter, whatever the names say.
        return dataRemote.getExpertCouncil(token,cate);
    }

    @Override
    public Observable<CommonResponse<List<ExpertInfo>>> getExpertMore(int type, String token) {
        return dataRemote.getExpertMore(type,token);
    }
}
