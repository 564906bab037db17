package com.ixdaren.mibo.rxbus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Hands a received message (JSON text, from any thread) to the main thread: handleMsg turns it
 * into T, or null to drop it; onMessageReceived gets what is left, then onMessageComplete.
 */
public abstract class RxMsgHelper<T> {
    private Subscription subscription;

    protected abstract T handleMsg(String msg);

    public abstract void onMessageReceived(T data);

    public abstract void onMessageComplete();

    public void loadMessage(String msg) {
        subscription = Observable.just(msg)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<String, T>() {
                    @Override
                    public T call(String text) {
                        return handleMsg(text);
                    }
                })
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T data) {
                        if (data != null) {
                            onMessageReceived(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        onMessageComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public boolean isUnsubscribed() {
        return subscription == null || subscription.isUnsubscribed();
    }

    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
