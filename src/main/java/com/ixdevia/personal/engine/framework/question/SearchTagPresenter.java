/*
 * Fetches tag suggestions for `TagSearchFragment` and submits the finished question. Both requests
 * run on the IO scheduler and report on the UI scheduler, and both are added to the base class's
 * shared composite. `searchDisposable` tracks only the most recent tag lookup, so a new lookup
 * cancels the previous one without touching a submission in flight. Responses are routed by code:
 * success updates the view, NEEDLOGIN prompts a login, and other codes are handled per request as
 * described below.
 */
package com.ixdevia.personal.engine.framework.question;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.TagSearch;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.AddQuestion;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchTagPresenter extends BasePre implements QuestionContract.SearchTagPre {
    TagSearchFragment view;
    QuestionRepositity repositity;
    /**
     * Handle of the latest tag lookup only. It is reassigned on every call and never cleared.
     */
    private Disposable searchDisposable;

    public SearchTagPresenter(TagSearchFragment view, QuestionRepositity repositity) {
        this.view = view;
        this.repositity = repositity;
        view.setPresenter(this);
    }

    @Override
    public void searchExpert(String content) {
        // Disposes any lookup still running so only the latest query's results reach the view.
        // A submit that is still pending is left running.
        if (searchDisposable != null) {
            mCompositeDisposable.remove(searchDisposable);
        }
        view.showDialog();
        // The method is named like the expert search, but it queries tags through `getTas`.
        Disposable disposable = repositity.getTas(content, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<String>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<String>> result) {
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            // Each returned string becomes an unchecked `TagSearch`, so ["a","b"]
                            // yields two unselected entries. An empty list shows an empty result.
                            List<TagSearch> tagSearches = new ArrayList<>();
                            for (String s : result.getData()) {
                                TagSearch t = new TagSearch();
                                t.setCheck(false);
                                t.setData(s);
                                tagSearches.add(t);
                            }
                            view.showResult(tagSearches);
                        } else if (result.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Lookup errors are only logged, and the view gets no message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Stored before being added, so the next call can remove and dispose exactly this lookup.
        searchDisposable = disposable;
        mCompositeDisposable.add(disposable);
    }

    /**
     * Posts the whole draft as the JSON body to "question/ask_question". Each call shows the
     * dialog and starts its own request.
     */
    public void subQuestion(AddQuestion addQuestion) {
        view.showDialog();
        addQuestion.getQuestion_id();
        String json = new Gson().toJson(addQuestion);

        // The media type sets no charset, so OkHttp encodes the JSON as UTF-8.
        RequestBody body =
                RequestBody.create(
                        MediaType.parse("application/json"), json);

        // This request is not stored in `searchDisposable`, so later tag searches never cancel a
        // submission in progress.
        Disposable disposable = repositity.subResult("question/ask_question", body, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson result) {
                        // A success lets the view handle completion, NEEDLOGIN prompts a login,
                        // and any other code closes the dialog with the server message.
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.showSuccess();
                        } else if (result.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(result.getMessage());
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are logged and the view dismisses its dialog with the message.
                        e.printStackTrace();
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        mCompositeDisposable.add(disposable);
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
