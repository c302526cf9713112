/*
 * Saves a vegetable category into history by handing a SaveCategoryToHistoryRequest to the
 * vegetable repository's saveVegetableCategory. readyCondition records the request and
 * buildObservable reads it, so it must be set first, and a later readyCondition call replaces it.
 */
package com.sytera.wow.domain.interactor.vegetable;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.vegetable.SaveCategoryToHistoryRequest;
import com.sytera.wow.domain.repository.VegetableRepository;

import rx.Observable;

public class SaveHistoryVegetableCategoryUseCase extends UseCase<SaveCategoryToHistoryRequest> {

    private VegetableRepository repository;
    private SaveCategoryToHistoryRequest request;

    public SaveHistoryVegetableCategoryUseCase(VegetableRepository repository,
                                               ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(SaveCategoryToHistoryRequest request) {
        this.request = request;
    }

    /**
     * Returns the repository observable directly; nothing here maps or checks the result.
     */
    @Override
    protected Observable buildObservable() {
        return repository.saveVegetableCategory(request);
    }
}
