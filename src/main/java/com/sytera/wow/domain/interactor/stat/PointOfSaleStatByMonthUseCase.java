/*
 * Requests monthly statistics of a point of sale: readyCondition keeps the request, then
 * buildObservable passes it to StatRepository.getPointOfSaleStatByMonth and returns the
 * repository's Observable.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.PointOfSaleStatByMonthRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

/**
 * Wraps StatRepository.getPointOfSaleStatByMonth.
 */
public class PointOfSaleStatByMonthUseCase extends UseCase<PointOfSaleStatByMonthRequest> {
    /**
     * Null until readyCondition runs; each later call overwrites it.
     */
    private PointOfSaleStatByMonthRequest condition;
    private StatRepository repository;

    /**
     * The repository comes after the executor and post-execution thread, not first as in the
     * market use cases.
     */
    public PointOfSaleStatByMonthUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, StatRepository statRepository) {
        super(threadExecutor, postExecutionThread);
        this.repository = statRepository;
    }

    @Override
    protected void readyCondition(PointOfSaleStatByMonthRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getPointOfSaleStatByMonth(condition);
    }
}
