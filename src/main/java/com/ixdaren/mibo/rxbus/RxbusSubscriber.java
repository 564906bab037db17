/*
 * Each instance subscribes itself to the bus stream for its event class as soon as it is built,
 * and the subscription survives exceptions thrown by onEvent; bus errors are only logged.
 */
package com.ixdaren.mibo.rxbus;

import com.ixdaren.mibo.util.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives the bus's events of class T, on the main thread, from its construction until
 * unsubscribe().
 */
public abstract class RxbusSubscriber<T> extends Subscriber<T> {

    @SuppressWarnings("unchecked")
    public RxbusSubscriber() {
        Class<T> eventType = (Class<T>) Object.class;
        // T is read from the direct superclass, so new RxbusSubscriber<EMMessage>() {} yields
        // EMMessage; a subclass that leaves T generic falls back to Object.class.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                eventType = (Class<T>) argument;
            }
        }
        // The buffer holds events while the main thread is busy, so the bounded queue of observeOn
        // does not overflow.
        RxBus.getInstance().toObservable(eventType)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    protected abstract void onEvent(T event);

    @Override
    public void onNext(T event) {
        // An exception in one receiver must not end its subscription.
        try {
            onEvent(event);
        } catch (Exception e) {
            Logger.loge("RxbusSubscriber", "onEvent: " + e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.loge("RxbusSubscriber", "onError: " + e);
    }

    @Override
    public void onCompleted() {
    }
}
