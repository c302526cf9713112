/*
 * Adds a sales client through SaleRepository.addSalesClient, taking the AddSalesClientCondition
 * that readyCondition stored; the condition must be set before the observable is built.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddSalesClientCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class AddSalesClientUseCase extends UseCase<AddSalesClientCondition> {
    private SaleRepository repository;
    /**
     * Held by reference, not copied.
     */
    private AddSalesClientCondition condition;

    public AddSalesClientUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public override of the protected UseCase hook; a second call replaces the first condition.
     */
    @Override
    public void readyCondition(AddSalesClientCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.addSalesClient(condition);
    }
}
