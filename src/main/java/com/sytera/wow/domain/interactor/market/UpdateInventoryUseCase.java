/*
 * Updates sales inventory. When buildObservable runs, it sends the UpdateInventoryCondition saved
 * by readyCondition to SaleRepository.updateSalesInventory. The request travels through the
 * condition field, so readyCondition goes first.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateInventoryCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateInventoryUseCase extends UseCase<UpdateInventoryCondition> {
    private SaleRepository repository;
    private UpdateInventoryCondition condition;

    public UpdateInventoryUseCase(SaleRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(UpdateInventoryCondition request) {
        // Replaces any earlier request, so the last one stored before building is the one used.
        this.condition = request;
    }

    /**
     * The repository method called is updateSalesInventory, which takes the stored condition
     * unchanged.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateSalesInventory(condition);
    }

}
