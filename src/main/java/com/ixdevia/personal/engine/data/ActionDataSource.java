/*
 * Declares the contract for activity data: a paged list, the activity types, one activity's detail
 * and join detail, and two uploads. Each result comes back as an RxJava Observable, and the
 * request runs when the caller subscribes to it.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ActionDetail;
import com.ixdevia.personal.engine.data.model.ActionJoinDetail;
import com.ixdevia.personal.engine.data.model.ActionType;
import com.ixdevia.personal.engine.data.model.ActivityItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ActionDataSource {
    Observable<CommonListResponse<ActivityItem>> getActionList(String token, int page, int perPage, int type, String to_knowledge_id);
    Observable<CommonResponse<List<ActionType>>> getActionType(String to_knowledge_id);
    Observable<CommonResponse<ActionDetail>> getActionDetail(String actionId,String token);
    /**
     * ActionRepositity adds its own timestamp before forwarding, so callers supply only the
     * activity id, the body and the token.
     */
    Observable<UpGson> upInfo(String actionId, RequestBody body,String token);
    Observable<CommonResponse<ActionJoinDetail>> getActionJoinDetail(String actionId,String token);
    /**
     * A null body is accepted: ActionRepositity then calls the remote overload that takes only the
     * token.
     */
    Observable<UpGson>saveVouchar(RequestBody body,String token );
}
