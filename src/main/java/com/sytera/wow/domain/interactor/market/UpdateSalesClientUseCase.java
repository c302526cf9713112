/*
 * Updates a sales client. buildObservable hands SaleRepository.updateSalesClient an
 * AddSalesClientCondition, the same request type used for adding a client. readyCondition must
 * store that request first.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateSalesClientUseCase extends UseCase<AddSalesClientCondition> {
    private SaleRepository repository;
    /**
     * Read by buildObservable and set by readyCondition. It is left null if the setter is skipped.
     */
    private AddSalesClientCondition condition;

    public UpdateSalesClientUseCase(SaleRepository repository,
                                    ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    @Override
    public void readyCondition(AddSalesClientCondition request) {
        this.condition = request;
    }

    /**
     * A repeated build reuses the stored condition until readyCondition replaces it.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateSalesClient(condition);
    }

}
