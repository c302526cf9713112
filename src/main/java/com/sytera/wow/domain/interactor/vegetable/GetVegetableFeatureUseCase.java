/*
 * Retrieves vegetable features through the vegetable repository's getVegetableFeatures,
 * parameterized by a GetVegetableFeatureRequest. Thread scheduling is delegated to UseCase through
 * the executors passed to its constructor, and this class only records the request and builds the
 * observable.
 */
package com.sytera.wow.domain.interactor.vegetable;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableFeatureRequest;
import com.sytera.wow.domain.repository.VegetableRepository;

import rx.Observable;

public class GetVegetableFeatureUseCase extends UseCase<GetVegetableFeatureRequest> {

    private VegetableRepository repository;
    private GetVegetableFeatureRequest request;

    public GetVegetableFeatureUseCase(VegetableRepository repository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetVegetableFeatureRequest request) {
        this.request = request;
    }

    /**
     * Returns the repository observable as is, built from the request last given to
     * readyCondition.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getVegetableFeatures(request);
    }
}
