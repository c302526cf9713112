/*
 * Updates the vegetable list of a sale. When buildObservable runs, it passes the
 * UpdateSalesVegetableListCondition kept by readyCondition to
 * SaleRepository.updateSalesVegetableList. The field holds the request between those two calls, so
 * readyCondition goes first.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateSalesVegetableListCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateSalesVegetableListUseCase extends UseCase<UpdateSalesVegetableListCondition> {
    private SaleRepository repository;
    private UpdateSalesVegetableListCondition condition;

    public UpdateSalesVegetableListUseCase(SaleRepository repository,
                                           ThreadExecutor threadExecutor,
                                           PostExecutionThread postExecutionThread) {
        // Only the repository is stored; the executors go to UseCase.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;

    }

    @Override
    public void readyCondition(UpdateSalesVegetableListCondition request) {
        this.condition = request;
    }

    /**
     * Whatever condition is stored at this point, null included, is what the repository receives.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateSalesVegetableList(condition);
    }

}
