package com.ixdevia.personal.engine.base;

import com.ixdevia.personal.engine.common.MyApplication;

/**
 * Presenter of an events API screen: holds the attached view and the session token taken when
 * the view attaches.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;
    protected String mToken;

    public void attachView(V view) {
        mView = view;
        mToken = MyApplication.getInstance().getToken();
    }

    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
