/*
 * Removes vegetable categories from history by forwarding a GetHistoryCategoriesRequest to the
 * vegetable repository's removeVegetableCategoriesFromHistory. It reuses the request type of the
 * history query, so one request object can drive both reading and removing. The request is held in
 * a field set by readyCondition.
 */
package com.sytera.wow.domain.interactor.vegetable;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.vegetable.GetHistoryCategoriesRequest;
import com.sytera.wow.domain.repository.VegetableRepository;

import rx.Observable;

public class RemoveVegetableCategoriesFromHistoryUseCase extends UseCase<GetHistoryCategoriesRequest> {

    private VegetableRepository repository;
    private GetHistoryCategoriesRequest request;

    public RemoveVegetableCategoriesFromHistoryUseCase(VegetableRepository repository,
                                                       ThreadExecutor threadExecutor,
                                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetHistoryCategoriesRequest request) {
        this.request = request;
    }

    /**
     * Without an earlier readyCondition call, null is what reaches the repository.
     */
    @Override
    protected Observable buildObservable() {
        return repository.removeVegetableCategoriesFromHistory(request);
    }
}
