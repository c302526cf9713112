/*
 * Subscribes to a use case as a presenter does and records the value or error that reached the
 * subscriber, and whether that callback ran on the main looper's thread.
 */
package com.sytera.wow;

import android.os.Looper;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.UseCase;

import java.util.concurrent.Callable;

/** Runs a use case as a presenter does and keeps what reached its subscriber, and on which thread. */
public class UseCaseProbe<T> extends DefaultSubscriber<T> {
    /**
     * These fields are volatile because the callbacks may run on another thread than the test that
     * reads them.
     */
    public volatile T result;
    public volatile Throwable error;
    public volatile boolean onMainThread;
    private volatile boolean done;

    @SuppressWarnings("unchecked")
    public static <R, T> UseCaseProbe<T> run(UseCase<R> useCase, R request) throws Exception {
        final UseCaseProbe<T> probe = new UseCaseProbe<>();
        useCase.ready(request).execute(probe);
        // run returns only once done is set by onCompleted or onError; a value alone does not end
        // the wait.
        AppTestBase.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return probe.done;
            }
        });
        return probe;
    }

    @Override
    public void onNext(T t) {
        result = t;
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void onCompleted() {
        done = true;
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        done = true;
    }
}
