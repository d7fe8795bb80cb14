/*
 * Serves question data by forwarding calls to one QuestionRemote kept in a lazily created
 * singleton and returning its Observables unchanged. getKnowledge maps onto the remote's
 * getQuestion, and the other forwarding methods call remote methods of the same name, with the
 * arguments in the order received.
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
import com.ixdevia.personal.engine.data.remote.QuestionRemote;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class QuestionRepositity implements QuestionDataSource {
    /**
     * Set on the first getInstance call and reused after that; remotes passed later are ignored.
     */
    private static QuestionRepositity INSTANCE = null;

    private QuestionRemote dataRemote;


    private QuestionRepositity(QuestionRemote remote) {

        dataRemote = remote;
    }

    public static QuestionRepositity getInstance(QuestionRemote remote) {
        if (INSTANCE == null) {
            INSTANCE = new QuestionRepositity(remote);
        }
        return INSTANCE;
    }

    @Override
    public Observable<CommonListResponse<QuestionItem>> getKnowledge(String token, String keyword, int page, int pageSize, int type, String userId) {
        // The keyword, paging, type and user id are forwarded to the remote's getQuestion in the
        // same order.
        return dataRemote.getQuestion(token, keyword, page, pageSize, type, userId);
    }

    @Override
    public Observable<CommonResponse<List<CategoryItem>>> getKnowledgeCate(String token) {
        return null;
    }

    @Override
    public Observable<CommonListResponse<QuestionItem>> getPersonQuestion(int page, int pageSize, int type, String token) {
        // Page and page size are passed straight through; type is not checked here, so any int
        // reaches the remote.
        return dataRemote.getPersonQuestion(page, pageSize, type, token);
    }

    @Override
    public Observable<CommonListResponse<QuestionItem>> getPersonAnswer(int page, int pageSize, int type, String token) {
        return dataRemote.getPersonAnswer(page, pageSize, type, token);
    }

    @Override
    public Observable<CommonResponse<QuestionDetail>> getQuestionDetail(String questionId, String token) {
        return dataRemote.getQuestionDetail(questionId,token);
    }

    @Override
    public Observable<CommonResponse<List<SearchExpert>>> searchExperts(String questionId, String token) {
        // The interface calls this argument infoId; it reaches the remote as the question id.
        return dataRemote.searchExperts(questionId,token);
    }

    @Override
    public Observable<CommonResponse<List<String>>> getTas(String search, String token) {
        return dataRemote.getTas(search, token);
    }

    @Override
    public Observable<UpGson> subResult(String questionId, RequestBody body, String token) {
        // The body is handed over as the caller built it; nothing here reads or changes it.
        return dataRemote.subResult(questionId, body, token);
    }

    @Override
    public Observable<CommonListResponse<QuestionItem>> getUserQuestion(String userId, int page, int pageSize, String token) {
        return dataRemote.getUserQuestion(userId, page, pageSize, token);
    }

    @Override
    public Observable<CommonListResponse<MyQuestionItem>> geMyQuestion(int type, int page, int pageSize, String token) {
        // Keeps the interface's type-first argument order when calling the remote.
        return dataRemote.geMyQuestion(type, page, pageSize, token);
    }
}
