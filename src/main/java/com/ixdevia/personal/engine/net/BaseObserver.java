package com.ixdevia.personal.engine.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Observer of an events API request (see RetrofitManager): the data goes to onSuccess; a server
 * code other than SUCCESS, or a failed request, goes to onFail with a code and message.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    /**
     * code is the server's code, the HTTP status for an HTTP error, or 0 when no answer came.
     */
    public abstract void onFail(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitManager.ApiException) {
            onFail(((RetrofitManager.ApiException) e).code, e.getMessage());
            return;
        }
        e.printStackTrace();
        int code = e instanceof HttpException ? ((HttpException) e).code() : 0;
        onFail(code, constant.Constant.Message.网络异常);
    }

    @Override
    public void onComplete() {
    }
}
