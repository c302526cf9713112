package com.sytera.wow.domain.interactor;

import rx.Subscriber;

/**
 * Subscriber with empty callbacks, so a caller overrides only the ones it needs. An error that
 * nobody handles is dropped here rather than thrown.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
