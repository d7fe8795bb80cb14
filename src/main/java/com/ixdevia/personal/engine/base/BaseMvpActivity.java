package com.ixdevia.personal.engine.base;

import com.ixdevia.personal.engine.framework.BaseActivity;
import com.ixdevia.personal.engine.net.RxScheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * Toolbar screen with a presenter: the subclass creates and attaches mPresenter, which is
 * detached when the screen is destroyed; its requests end with the screen.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    @Override
    public <T> ObservableConverter<T, Observable<T>> bindAutoDispose() {
        return RxScheduler.bindLifecycle(this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
