/*
 * Turns a delete-growing-info request into a repository Observable; the request travels from
 * readyCondition into a field and from there into buildObservable, so the two calls must happen in
 * that order.
 */
package com.sytera.wow.domain.interactor.plant;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.plant.DeleteGrowingInfoRequest;
import com.sytera.wow.domain.repository.PlantRepository;

import rx.Observable;

public class DeleteGrowingInfoUseCase extends UseCase<DeleteGrowingInfoRequest> {
    private PlantRepository repository;
    private DeleteGrowingInfoRequest condition;

    public DeleteGrowingInfoUseCase(PlantRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(DeleteGrowingInfoRequest request) {
        this.condition = request;
    }

    /**
     * The repository is called at build time with whatever request is stored then, passing null if
     * readyCondition has not run.
     */
    @Override
    protected Observable buildObservable() {
        return this.repository.deleteGrowingInfo(condition);
    }
}
