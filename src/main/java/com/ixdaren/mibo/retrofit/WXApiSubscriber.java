package com.ixdaren.mibo.retrofit;

import rx.Subscriber;

/**
 * Callback of a WeChat OAuth call, whose reply has no envelope.
 */
public abstract class WXApiSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError(404, e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
