/*
 * Declares two Observable queries: an IndexGson payload chosen by a type string, and a list of
 * articles fetched by an int and a string.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.ArticItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.response.IndexGson;

import io.reactivex.Observable;

import java.util.List;

public interface IndexDataSource {
    Observable<CommonResponse<IndexGson>> getIndex(String type);

    Observable<CommonResponse<List<ArticItem>>> getArticBytype(int page, String type);
}
