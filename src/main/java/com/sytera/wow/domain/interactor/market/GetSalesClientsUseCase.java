/*
 * Retrieves sales clients. readyCondition records the GetSalesClientCondition, and buildObservable
 * forwards it to SaleRepository.getSalesClients, returning that call's Observable directly.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetSalesClientCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetSalesClientsUseCase extends UseCase<GetSalesClientCondition> {
    private GetSalesClientCondition condition;
    private SaleRepository repository;

    public GetSalesClientsUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetSalesClientCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Requires readyCondition to have been called first; otherwise condition is still null
        // when the repository is queried.
        return repository.getSalesClients(condition);
    }
}
