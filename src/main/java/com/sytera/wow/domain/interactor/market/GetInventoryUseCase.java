/*
 * Loads inventory results via SaleRepository.getInventoryResults, feeding it the
 * GetResultCondition stored by ready() when execute() builds the observable.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the inventory of the point of sale from the sale repository.
 */
public class GetInventoryUseCase extends UseCase<GetResultCondition> {
    private GetResultCondition condition;
    private SaleRepository repository;

    public GetInventoryUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetResultCondition request) {
        this.condition = request;
    }

    /**
     * Uses the same GetResultCondition type as the day journal use cases, so one condition object
     * can be passed to ready() of each.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getInventoryResults(condition);
    }
}
