/*
 * Calls ColdStorageRepository.getTransportingDetailByPlate with the
 * GetTransportingDetailByPlateCondition that readyCondition stored, and buildObservable returns
 * the repository's Observable unchanged.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetTransportingDetailByPlateCondition;
import com.sytera.wow.domain.repository.ColdStorageRepository;

import rx.Observable;

public class GetTransportingDetailByPlateUseCase extends UseCase<GetTransportingDetailByPlateCondition> {
    private GetTransportingDetailByPlateCondition condition;
    private ColdStorageRepository repository;

    public GetTransportingDetailByPlateUseCase(ColdStorageRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * A public override that only replaces the stored reference; the condition is not read or
     * checked until buildObservable.
     */
    @Override
    public void readyCondition(GetTransportingDetailByPlateCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // If readyCondition was skipped, condition is null here.
        return repository.getTransportingDetailByPlate(condition);
    }
}
