/*
 * Loads category groups from CommRemote off the UI thread and flattens them into one Category
 * list. Each item is tagged with its group's label and id, and ids found in the comma-separated
 * tags are preselected. The list is then handed to CategoryFragment. A login code goes to the
 * fragment's quiteLogin, any other non-success code passes its message to misDialog, and a request
 * error shows a network message.
 */
package com.ixdevia.personal.engine.framework.common;

import androidx.annotation.NonNull;

import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.data.model.Category;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BasePre {

    CategoryFragment view;
    String tags;

    CommRemote commRemote;
    /**
     * Split once in the constructor. It stays null when tags is null or empty, which skips
     * preselection.
     */
    String[] tagr;

    public CategoryPresenter(CategoryFragment view, CommRemote commRemote, String tags) {
        this.view = view;
        this.commRemote = commRemote;
        this.tags = tags;
        if (tags != null && !tags.equals("")) {
            tagr = tags.split(",");
        }
        // Registers with the view so the fragment can call getData from onActivityCreated.
        view.setmPresenter(this);
    }

    public void getData() {
        // clear() disposes any earlier request still in flight, so only the newest response
        // reaches the view.
        mCompositeDisposable.clear();
        Disposable disposable = commRemote.getCategory(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> response) {
                        if (response.getCode() == Constant.Code.SUCCESS) {
                            List<Category> list = new ArrayList<>();
                            List<CategoryItem> items = response.getData();

                            if (items != null) {
                                for (CategoryItem c : items) {
                                    List<Category> categorys = c.getCategories();
                                    for (Category category1 : categorys) {
                                        // The label becomes the grid's section header text. The
                                        // group id set here is what subIds uses to require one
                                        // selection per group.
                                        category1.setpName("按" + c.getCategory_group_name() + "分类");
                                        category1.setCate_gruop_id(c.getCategory_group_id());
                                        if (tagr != null) {
                                            for (int i = 0; i < tagr.length; i++) {
                                                // Every tag must parse as an int, or parseInt throws
                                                // inside onNext. Example: tags "4,9" marks the
                                                // categories with id 4 or 9 as selected.
                                                if (Integer.parseInt(tagr[i]) == category1.getCategory_id()) {
                                                    category1.setSelect(true);
                                                }
                                            }
                                        }
                                        list.add(category1);
                                    }

                                }

                            }

                            view.showCate(list);
                        } else if (response.getCode() == Constant.Code.NEEDLOGIN) {
                            view.quiteLogin();
                        } else {
                            view.misDialog(response.getMessage());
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
        // Tracked so the next getData's clear() can dispose it.
        mCompositeDisposable.add(disposable);
    }

}
