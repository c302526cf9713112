/*
 * Runs an add-growing-info request through the shared UseCase pipeline: readyCondition stores the
 * request, then buildObservable hands that stored request to the plant repository, so
 * readyCondition has to be called first.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.AddGrowingInfoRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class AddGrowingInfoUseCase extends UseCase<AddGrowingInfoRequest> {
    private PlantRepository repository;
    /**
     * Holds the request for the next build; it starts null and each readyCondition call replaces
     * it.
     */
    private AddGrowingInfoRequest condition;
    public AddGrowingInfoUseCase(PlantRepository plantRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = plantRepository;
    }

    @Override
    public void readyCondition(AddGrowingInfoRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.addGrowingInfo(condition);
    }

}
