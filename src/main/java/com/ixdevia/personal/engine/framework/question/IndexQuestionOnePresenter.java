/*
 * Loads one page of questions for one list, and typeId picks the source. The values -1 and -2 load
 * the user's own questions and answers, while -3 and -4 load relevant and collected questions. Any
 * other id queries getKnowledge with category ids and keywords, and type 1 loads banners before
 * its first page. Each request runs on the io scheduler and delivers on the ui scheduler. A
 * success code sends the data to view.showResult, a login code calls view.quiteLogin, and errors
 * are only printed. Every disposable goes into mCompositeDisposable, which unsubscribe clears.
 */
package com.ixdevia.personal.engine.framework.question;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Config;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.data.QuestionRepositity;
import com.ixdevia.personal.engine.data.model.BannerItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.QuestionItem;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import timber.log.Timber;

public class IndexQuestionOnePresenter extends BasePre implements QuestionContract.IndexKnowPre {

    QuestionRepositity repositity;
    IndexQuetionOneFragment view;
    /**
     * Negative values choose the user-scoped loaders in getData; positive values are passed to
     * getKnowledge as the question type.
     */
    int typeId;
    /**
     * Used only by the -1 and -2 loaders.
     */
    int userId;
    CommRemote commRemote;

    /**
     * The constructor calls view.setPresenter, so creating the presenter is all that is needed to
     * attach it to its page.
     */
    public IndexQuestionOnePresenter(QuestionRepositity repositity, IndexQuetionOneFragment view, int userId, int typeId) {
        this.repositity = repositity;
        this.view = view;
        this.typeId = typeId;
        this.userId = userId;
        commRemote = RetrofitHelper.getInstance(view.getContext()).getCommonData();
        view.setPresenter(this);
    }

    /**
     * For example, typeId 1 on page 2 and typeId 3 on any page both go straight to getIndexData.
     * strIds and keywords are ignored for the negative types.
     */
    @Override
    public void getData(int page, String strIds, String keywords) {
        if (typeId == -1) {
            getData(page);
        } else if (typeId == -2) {
            getPersonAnswerData(page);
        } else if (typeId == -3) {
            getUserQuestion(page, "user/relevant_questions");
        } else if (typeId == -4) {
            getUserQuestion(page, "user/collection_questions");
        } else if (typeId == 1&&page==1) {

            // For type 1, the first page loads banners first. The list request is issued from
            // onNext or onError, so the first page of the list waits on the banner response.
            Disposable disposable = commRemote.getBanners(1,45, Config.SOURCETOKEN)
                    .subscribeOn(mScheduler.io())
                    .observeOn( mScheduler.ui())
                    .subscribeWith(new DisposableObserver<CommonResponse<List<BannerItem>>>() {
                        @Override
                        public void onNext(@NonNull CommonResponse<List<BannerItem>> commonResponse) {
                            view.initBanner(commonResponse.getData());
                            getIndexData(page, strIds, keywords);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            getIndexData(page, strIds, keywords);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
            // Adding the banner request lets unsubscribe cancel it before it triggers the list
            // load.
            mCompositeDisposable.add(disposable);
        } else
            getIndexData(page, strIds, keywords);
    }


    /**
     * Unlike the user-scoped loaders, this does not clear mCompositeDisposable, so earlier
     * requests stay active. It sends token together with Config.pageSize items per page.
     */
    public void getIndexData(int page, String strIds, String keywords) {
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.getKnowledge(keywords, strIds, typeId, page, Config.pageSize, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<QuestionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<QuestionItem> commonListResponse) {
                        // Responses with any code other than SUCCESS or NEEDLOGIN are dropped
                        // without telling the view.
                        if (commonListResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonListResponse.getData());
                        } else if (commonListResponse.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        }
                    }

                    // The failure is only printed, so the view gets no result for this page.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * This overload is separate from the three-argument getData. It clears pending requests,
     * including a banner load, before fetching the user's questions.
     */
    public void getData(int page) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.getPersonQuestion(userId, page, Config.pageSize, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<QuestionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<QuestionItem> commonListResponse) {
                        if (commonListResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonListResponse.getData());
                        } else if (commonListResponse.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Same flow as getData(int) for the user's answers, also dropping any pending requests first.
     */
    public void getPersonAnswerData(int page) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.getPersonAnswer(userId, page, Config.pageSize, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<QuestionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<QuestionItem> commonListResponse) {
                        if (commonListResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonListResponse.getData());
                        } else if (commonListResponse.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * type is passed unchanged to the repository; getData sends "user/relevant_questions" for -3
     * and "user/collection_questions" for -4.
     */
    public void getUserQuestion(int page, String type) {
        mCompositeDisposable.clear();
        Timber.tag("获取数据：").d("++++++++" + typeId);
        Disposable disposable = repositity.getUserQuestion(type, page, Config.pageSize, token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<QuestionItem>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<QuestionItem> commonListResponse) {
                        if (commonListResponse.getCode() == Constant.Code.SUCCESS) {
                            view.showResult(commonListResponse.getData());
                        } else if (commonListResponse.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    /**
     * Nothing starts on subscribe; loading happens only when the view calls getData.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels every pending request, so no response reaches the view after this call.
        mCompositeDisposable.clear();
    }

}
