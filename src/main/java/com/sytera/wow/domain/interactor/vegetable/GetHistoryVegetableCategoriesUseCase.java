/*
 * Reads vegetable categories from history through the vegetable repository's
 * getVegetableCategoriesFromHistory. A GetHistoryCategoriesRequest set by readyCondition is stored
 * in a field and forwarded when buildObservable runs. The removal-from-history use case takes the
 * same request type.
 */
package com.sytera.wow.domain.interactor.vegetable;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.vegetable.GetHistoryCategoriesRequest;
import com.sytera.wow.domain.repository.VegetableRepository;

import rx.Observable;

public class GetHistoryVegetableCategoriesUseCase extends UseCase<GetHistoryCategoriesRequest> {

    private VegetableRepository repository;
    private GetHistoryCategoriesRequest request;

    public GetHistoryVegetableCategoriesUseCase(VegetableRepository repository,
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
     * Builds from the last stored request; without a prior readyCondition call the repository
     * receives null.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getVegetableCategoriesFromHistory(request);
    }
}
