package com.ixdevia.personal.engine.base;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * The view side of the events API screens: loading state, errors, and the binding that stops a
 * request with the screen.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void onError(int code, String msg);

    <T> ObservableConverter<T, Observable<T>> bindAutoDispose();
}
