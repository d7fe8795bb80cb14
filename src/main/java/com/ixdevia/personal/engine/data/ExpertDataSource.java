/*
 * Declares expert queries returned as Observables: a paged search by knowledge and name, an index
 * payload, a council lookup by two strings, and a further page of experts.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExpertCouncil;
import com.ixdevia.personal.engine.data.model.ExpertData;
import com.ixdevia.personal.engine.data.model.ExpertInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ExpertDataSource {
    Observable<CommonListResponse<ExpertInfo>> searExperts(String token, String knowledge, int page, int pageSize , String name);
    Observable<CommonResponse<ExpertData>> getExpertIndex(String token);
    Observable<CommonResponse<ExpertCouncil>> getExpertCouncil(String data,String token);
    /**
     * Returns a plain list inside CommonResponse rather than a paged CommonListResponse.
     */
    Observable<CommonResponse<List<ExpertInfo>>> getExpertMore(int page,String token);
}
