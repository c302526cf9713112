/*
 * Fetches point-of-sale statistics from the stat repository: readyCondition stores a
 * GetPointOfSaleStatRequest and buildObservable forwards it to getPointOfSaleStat, so the two must
 * be called in that order.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetPointOfSaleStatUseCase extends UseCase<GetPointOfSaleStatRequest> {
    private StatRepository repository;

    public GetPointOfSaleStatUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Null until readyCondition runs; the request stored when buildObservable is called is the one
     * sent.
     */
    private GetPointOfSaleStatRequest request;

    @Override
    protected void readyCondition(GetPointOfSaleStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // Raw Observable, so the item type is unchecked.
        return this.repository.getPointOfSaleStat(request);
    }
}
