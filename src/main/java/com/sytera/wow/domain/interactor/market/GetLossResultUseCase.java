/*
 * Retrieves loss notes by passing the stored GetSalesResultCondition to
 * SaleRepository.getLossResults when execute() builds the observable; results come back on the
 * post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetSalesResultCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the loss notes page by page from the sale repository.
 */
public class GetLossResultUseCase extends UseCase<GetSalesResultCondition> {
    /**
     * Set by ready() and read by buildObservable(); unsubscribe() on this instance cancels every
     * running lookup but leaves this condition in place.
     */
    private GetSalesResultCondition condition;
    private SaleRepository repository;

    public GetLossResultUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetSalesResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getLossResults(condition);
    }
}
