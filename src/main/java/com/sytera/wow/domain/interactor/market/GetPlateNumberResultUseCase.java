/*
 * Queries plate-number results from ColdStorageRepository rather than the sale repository.
 * readyCondition keeps the GetResultCondition, and buildObservable passes it to
 * getPlateNumResults.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetResultCondition;
import com.sytera.wow.domain.repository.ColdStorageRepository;

import rx.Observable;

public class GetPlateNumberResultUseCase extends UseCase<GetResultCondition> {
    private GetResultCondition condition;
    private ColdStorageRepository repository;

    public GetPlateNumberResultUseCase(ColdStorageRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetResultCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // The Observable comes back unchanged; set the condition with readyCondition before this
        // runs, or null is passed through.
        return repository.getPlateNumResults(condition);
    }
}
