/*
 * Fetches cold-storage incidentals from the stat repository: the request kept by readyCondition is
 * handed to the repository when buildObservable runs, so readyCondition must be called first.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStorageIncidentalsUseCase extends UseCase<GetColdStorageStatRequest> {
    private StatRepository repository;

    public GetColdStorageIncidentalsUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Written by readyCondition, read by buildObservable.
     */
    private GetColdStorageStatRequest request;

    @Override
    protected void readyCondition(GetColdStorageStatRequest request) {
        this.request = request;
    }

    /**
     * Returns whatever Observable the repository builds for the stored request; with no prior
     * readyCondition that request is null.
     */
    @Override
    protected Observable buildObservable() {
        return this.repository.getColdStroageIncidentals(request);
    }
}
