/*
 * Declares question operations as Observables: a keyword search, the category list, paged lists of
 * a person's questions and answers, one question's detail, expert and tag lookups, submitting a
 * result, a list for a given user, and the caller's own list filtered by type.
 */
package com.ixdevia.personal.engine.data;

import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.MyQuestionItem;
import com.ixdevia.personal.engine.data.model.QuestionDetail;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.data.model.SearchExpert;
import com.ixdevia.personal.engine.data.model.UpGson;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface QuestionDataSource {
    Observable<CommonListResponse<QuestionItem>> getKnowledge(String token, String keyword, int page, int pageSize, int type,String userId);
    Observable<CommonResponse<List<CategoryItem>>> getKnowledgeCate(String token);
    Observable<CommonListResponse<QuestionItem>>getPersonQuestion(int page, int pageSize, int type, String token);
    Observable<CommonListResponse<QuestionItem> > getPersonAnswer(int page, int pageSize, int type,String token);
    Observable<CommonResponse<QuestionDetail>> getQuestionDetail(String questionId,String token);
    Observable<CommonResponse<List<SearchExpert>>> searchExperts(String infoId,String token);
    Observable<CommonResponse<List<String>>> getTas(String search,String token);
    /**
     * Takes an okhttp3 RequestBody, so the caller builds the body and its media type before
     * calling.
     */
    Observable<UpGson> subResult(String questionId, RequestBody body, String token);
    Observable<CommonListResponse<QuestionItem> > getUserQuestion(String userId, int page, int pageSize ,String token);
    /**
     * Parameter order here is type first, then page and page size, unlike the other paged calls.
     */
    Observable<CommonListResponse<MyQuestionItem>> geMyQuestion(int type, int page, int pageSize ,String token);
}
