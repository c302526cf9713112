/*
 * Changes the date of a sale. readyCondition saves an UpdateSalesDateCondition and buildObservable
 * passes it to SaleRepository.updateSalesDate. The request moves between the two methods only
 * through the condition field.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateSalesDateCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateSalesDateUseCase extends UseCase<UpdateSalesDateCondition> {
    private SaleRepository repository;
    /**
     * Null until the first readyCondition call, so a build before then hands null to the
     * repository.
     */
    private UpdateSalesDateCondition condition;

    public UpdateSalesDateUseCase(SaleRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(UpdateSalesDateCondition request) {
        this.condition = request;
    }

    /**
     * Reads the field at build time, so the latest stored condition is used.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateSalesDate(condition);
    }

}
