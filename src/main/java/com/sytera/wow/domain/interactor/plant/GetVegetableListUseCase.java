/*
 * Gets the vegetable list from the plant repository using a GetPlantVegetableListRequest:
 * readyCondition saves the request and buildObservable forwards it, so readyCondition must come
 * first for the repository to receive a request.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.GetPlantVegetableListRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class GetVegetableListUseCase extends UseCase<GetPlantVegetableListRequest> {
    private PlantRepository repository;
    private GetPlantVegetableListRequest condition;

    public GetVegetableListUseCase(PlantRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetPlantVegetableListRequest request) {
        this.condition = request;
    }

    /**
     * Reads the field at call time; if readyCondition is called again later, the next build uses
     * the newer request.
     */
    @Override
    protected Observable buildObservable() {
        return this.repository.getVegetableList(condition);
    }
}
