/*
 * Modifies growing info through the plant repository: readyCondition stores the modification
 * request and buildObservable passes that stored request to the repository, whose Observable
 * becomes this use case's result.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.ModifyGrowingInfoRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class ModifyGrowingInfoUseCase extends UseCase<ModifyGrowingInfoRequest> {

    private PlantRepository repository;
    /**
     * One request per instance at a time; each readyCondition call overwrites the previous value,
     * and it stays null until the first call.
     */
    private ModifyGrowingInfoRequest condition;

    public ModifyGrowingInfoUseCase(PlantRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(ModifyGrowingInfoRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.modifyGrowingInfo(condition);
    }
}
