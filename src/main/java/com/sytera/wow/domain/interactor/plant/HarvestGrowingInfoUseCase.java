/*
 * Sends a harvest request for growing info to the plant repository; the request arrives through
 * readyCondition, waits in a field, and is handed over when buildObservable runs.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.HarvestGrowingInfoRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class HarvestGrowingInfoUseCase extends UseCase<HarvestGrowingInfoRequest> {

    private PlantRepository repository;
    /**
     * Starts null; readyCondition has to set it before buildObservable, or the repository receives
     * null.
     */
    private HarvestGrowingInfoRequest condition;

    public HarvestGrowingInfoUseCase(PlantRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(HarvestGrowingInfoRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.harvestGrowingInfo(condition);
    }
}
