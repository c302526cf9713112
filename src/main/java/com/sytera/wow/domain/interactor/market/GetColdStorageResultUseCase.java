/*
 * Turns a GetColdStorageResultCondition into a ColdStorageRepository.getColdStorageResults call.
 * ready() records the condition, and execute() builds the observable from whatever condition is
 * stored at that moment, subscribing on the thread executor and observing on the post-execution
 * thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetColdStorageResultCondition;
import com.sytera.wow.domain.repository.ColdStorageRepository;

import rx.Observable;

/**
 * Fetches the cold storages a point of sale can take deliveries from.
 */
public class GetColdStorageResultUseCase extends UseCase<GetColdStorageResultCondition> {
    /**
     * Replaced on each ready() call and null before the first one; if execute() runs before any
     * ready(), null reaches the repository.
     */
    private GetColdStorageResultCondition condition;
    private ColdStorageRepository repository;

    public GetColdStorageResultUseCase(ColdStorageRepository coldStorageRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = coldStorageRepository;
    }

    @Override
    protected void readyCondition(GetColdStorageResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getColdStorageResults(condition);
    }
}
