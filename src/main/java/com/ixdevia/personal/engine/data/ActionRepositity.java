/*
 * Serves activity data by handing every call to one ActionRemote held in a lazily created
 * singleton; most methods forward their arguments unchanged and return the remote's Observable as
 * it is. Two methods add logic of their own: upInfo adds the current time to the upload, and
 * saveVouchar picks one of two remote overloads depending on whether a body was given.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.ActionType;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.remote.ActionRemote;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class ActionRepositity implements ActionDataSource {
    /**
     * Shared instance, created on the first getInstance call and kept in this static field from
     * then on.
     */
    private static ActionRepositity INSTANCE = null;

    private ActionRemote dataRemote;


    private ActionRepositity(ActionRemote remote) {

        dataRemote = remote;
    }

    public static ActionRepositity getInstance(ActionRemote remote) {
        // Only the first call uses its argument; later calls return the existing instance with its
        // original remote, whatever remote they pass.
        if (INSTANCE == null) {
            INSTANCE = new ActionRepositity(remote);
        }
        return INSTANCE;
    }


    @Override
    public Observable<CommonListResponse<ActivityItem>> getActionList(String token, int page, int perPage, int type, String to_knowledge_id) {
        return dataRemote.getActionList(token, page, perPage, type, to_knowledge_id);
    }

    @Override
    public Observable<CommonResponse<List<ActionType>>> getActionType(String to_knowledge_id) {
        return dataRemote.getActionType(to_knowledge_id);
    }

    @Override
    public Observable<CommonResponse<ActionDetail>> getActionDetail(String actionId, String token) {
        return dataRemote.getActionDetail(actionId, token);
    }

    @Override
    public Observable<UpGson> upInfo(String actionId, RequestBody body, String token) {
        // Epoch milliseconds, read when upInfo is called and passed to the remote as a separate
        // argument between the body and the token.
        long upTime =System.currentTimeMillis();
        return dataRemote.upInfo(actionId,body,upTime,token);
    }

    @Override
    public Observable<CommonResponse<ActionJoinDetail>> getActionJoinDetail(String actionId, String token) {
        return dataRemote.getActionJoinDetail(actionId,token);
    }

    @Override
    public Observable<UpGson> saveVouchar(RequestBody body, String token) {
        // A null body selects the token-only overload, so saveVouchar(null, t) becomes
        // dataRemote.saveVouchar(t); any other body goes to the two-argument overload.
        if (body==null){
            return dataRemote.saveVouchar(token);
        }else {
            return  dataRemote.saveVouchar(body,token);
        }
    }
}
