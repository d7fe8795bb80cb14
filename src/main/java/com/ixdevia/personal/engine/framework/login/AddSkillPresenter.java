/*
 * Connects AddSkillFragment to UserRepositity. The constructor registers itself with the fragment.
 * The fragment's onActivityCreated calls getData when it has no user info, and its submit button
 * calls addSkill with the validated rows. Both requests run on the io scheduler and report back on
 * the ui scheduler, and their disposables go into the inherited mCompositeDisposable, which
 * unsubscribe clears. A loaded list fills the rows through initSkills. A successful save calls
 * regiserSuccess, which moves the host activity on to the work-experience form.
 */
package com.ixdevia.personal.engine.framework.login;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.UserRepositity;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.SkillGson;
import com.ixdevia.personal.engine.data.model.request.UserSkill;
import com.ixdevia.personal.engine.data.model.request.UserSkillBase;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the user's professional skills (person/skill) and saves the whole list in one request
 * (person/save_skills).
 */
public class AddSkillPresenter extends BasePre implements LoginContract.AddSkillPre {
    AddSkillFragment view;
    UserRepositity repositity;

    public AddSkillPresenter(@NonNull AddSkillFragment view, @NonNull UserRepositity repository) {
        this.view = view;
        this.repositity = repository;
        // Sets the fragment's mPresenter. The fragment calls getData and addSkill through that
        // field without a null check, so this must happen before its onActivityCreated.
        view.setPresenter(this);
    }

    public void getData() {
        Disposable disposable = repositity.getPresonSKills(token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<UserSkill>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<UserSkill>> result) {
                        // The data may be null or empty, in which case initSkills adds a single
                        // blank row.
                        view.initSkills(result.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // On failure no rows are added, and only this error text goes to
                        // misDialog.
                        view.misDialog("网路错误，请重新加载");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Tracked so that unsubscribe, called from the fragment's onDestroy, disposes it and stops
        // the callbacks from reaching a destroyed view.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void addSkill(List<UserSkillBase> items) {
        // Shown before the request starts; each outcome below ends with either regiserSuccess or
        // misDialog.
        view.showDialog();
        SkillGson gson = new SkillGson();
        // The items are the fragment's validated rows in display order. An empty list, from a form
        // with no rows, is still sent.
        gson.setSkills(items);
        // Gson serializes the SkillGson wrapper to JSON, and it is posted as the raw body with
        // that content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(gson));
        Disposable disposable = repositity.savePersonInfo("person/save_skills", body, token)
                .subscribeOn(mScheduler.io()).observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson result) {
                        // Only the success code moves on. Any other code passes the server message
                        // to misDialog and leaves the form as it was.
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
        // clear disposes the pending requests but leaves the container usable, so later calls can
        // still add to it.
        mCompositeDisposable.clear();
    }
}
