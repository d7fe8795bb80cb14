/*
 * Connects AddWorkFragment to UserRepositity in the same shape as the skills step. Constructing
 * the presenter sets the fragment's presenter. getData fills the form through initSkills, and
 * addSkill posts the validated work list. Results arrive on the ui scheduler, and every
 * subscription is kept in mCompositeDisposable until unsubscribe clears it. A successful save
 * calls regiserSuccess, which opens AddEducationInfoActivity and finishes the host.
 */
package com.ixdevia.personal.engine.framework.login;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.UserWork;
import com.ixdevia.personal.engine.data.model.request.WorkGson;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the user's work experiences (person/work) and saves the whole list in one request
 * (person/save_works).
 */
public class AddWorkPresenter extends BasePre implements LoginContract.AddWorkPre {
    AddWorkFragment view;
    UserRepositity repositity;

    public AddWorkPresenter(@NonNull AddWorkFragment view, @NonNull UserRepositity repository) {
        this.view = view;
        this.repositity = repository;
        // AddSkillActivity builds this presenter in onCreate for a restored fragment, and in
        // showWork before committing a new one. Either way the presenter is set before the
        // fragment's onActivityCreated calls getData.
        view.setPresenter(this);
    }

    public void getData() {
        Disposable disposable = repositity.getPresonWorks(token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<UserWork>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<UserWork>> result) {
                        // Each record carries date_from and date_to, which initSkills writes into
                        // the row's two date texts. Null or empty data gives one blank row.
                        view.initSkills(result.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // No rows are added on failure; the error text goes to misDialog.
                        view.misDialog("网路错误，请重新加载");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void addSkill(List<UserWork> items) {
        // Shown before the request starts; success or failure below passes through regiserSuccess
        // or misDialog.
        view.showDialog();
        WorkGson gson = new WorkGson();
        // Each UserWork carries its dates as picked ("yyyy-M-d") or as empty text, and an empty
        // description when none was typed.
        gson.setWorks(items);
        // Gson turns the WorkGson wrapper into JSON, which is posted as the raw request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gson));
        Disposable disposable = repositity.savePersonInfo("person/save_works", body, token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson result) {
                        // Any code other than success shows the server message and keeps the user
                        // on the form.
                        if (result.getCode() == Constant.Code.SUCCESS) {
                            view.regiserSuccess();
                        } else {
                            view.misDialog(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        view.misDialog("网路错误，请重新加载");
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
        // Disposes any pending load or save so its callbacks no longer reach the fragment.
        mCompositeDisposable.clear();
    }
}
