package com.sytera.wow.domain.interactor;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Base of every use case: ready(request) stores the request, execute(subscriber) runs the
 * observable built from it on the thread executor and delivers the results on the post-execution
 * thread. unsubscribe() cancels every execution started on this instance.
 *
 * @param <T> the request type
 */
public abstract class UseCase<T> {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Builds the observable from the request stored by readyCondition (null if none was).
     */
    protected abstract Observable buildObservable();

    protected abstract void readyCondition(T condition);

    public UseCase<T> ready(T condition) {
        readyCondition(condition);
        return this;
    }

    /**
     * The observable is built at once, so a later ready() does not change this execution.
     */
    @SuppressWarnings("unchecked")
    public void execute(final Subscriber useCaseSubscriber) {
        Observable observable = buildObservable()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
        final CompositeSubscription running;
        synchronized (this) {
            if (subscriptions.isUnsubscribed()) {
                subscriptions = new CompositeSubscription();
            }
            running = subscriptions;
        }
        running.add(useCaseSubscriber);
        // A finished or cancelled execution leaves the set, so the set holds only running ones.
        useCaseSubscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                running.remove(useCaseSubscriber);
            }
        }));
        observable.subscribe(useCaseSubscriber);
    }

    public void unsubscribe() {
        synchronized (this) {
            subscriptions.unsubscribe();
        }
    }
}
