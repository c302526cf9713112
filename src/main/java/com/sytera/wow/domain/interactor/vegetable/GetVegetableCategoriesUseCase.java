/*
 * Fetches vegetable categories through the vegetable repository's getVegetableCategories, using a
 * GetVegetableCategoryRequest. Unlike the history variant, it calls the plain category method. The
 * request crosses from readyCondition to buildObservable through a field, so that order is
 * required.
 */
package com.sytera.wow.domain.interactor.vegetable;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.vegetable.GetVegetableCategoryRequest;
import com.sytera.wow.domain.repository.VegetableRepository;

import rx.Observable;

public class GetVegetableCategoriesUseCase extends UseCase<GetVegetableCategoryRequest> {

    private VegetableRepository repository;
    private GetVegetableCategoryRequest request;

    public GetVegetableCategoriesUseCase(VegetableRepository repository,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores the reference as given, with no check and no copy.
     */
    @Override
    protected void readyCondition(GetVegetableCategoryRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getVegetableCategories(request);
    }
}
