/*
 * Requests the land list from the plant repository; the request given to readyCondition is stored
 * and later forwarded by buildObservable, so it must be supplied before the observable is built.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.GetLandListRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class GetLandListUseCase extends UseCase<GetLandListRequest> {
    private PlantRepository repository;
    private GetLandListRequest condition;

    public GetLandListUseCase(PlantRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetLandListRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Returns a raw Observable, so the compiler does not check the type of the items it emits.
        return this.repository.getLandList(condition);
    }
}
