/*
 * Fetches the growing-info list through the plant repository: readyCondition records the list
 * request and buildObservable passes it unchanged to the repository, returning that Observable to
 * the base UseCase.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.GetGrowingInfoListRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class GetGrowingInfoListUseCase extends UseCase<GetGrowingInfoListRequest> {
    private PlantRepository repository;
    /**
     * Shared between the two overrides; set by readyCondition, read by buildObservable, and left
     * null by the constructor.
     */
    private GetGrowingInfoListRequest condition;

    public GetGrowingInfoListUseCase(PlantRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetGrowingInfoListRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getGrowingInfoList(condition);
    }
}
