/*
 * Fetches transporting notes: readyCondition saves the GetTransportingListRequest, and
 * buildObservable passes it to TransportingRepository.getTransportingNotes and returns the
 * repository's Observable.
 */
package com.sytera.wow.domain.interactor.transporting;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.transporting.GetTransportingListRequest;
import com.sytera.wow.domain.repository.TransportingRepository;

import rx.Observable;

/**
 * Fetches the transporting notes page by page.
 */
public class GetTransportingNotesUseCase extends UseCase<GetTransportingListRequest> {
    /**
     * Holds the request for the next buildObservable call; null until readyCondition runs and
     * replaced on each call, so a new request must be set before each build that should use it.
     */
    private GetTransportingListRequest condition;
    private TransportingRepository repository;

    public GetTransportingNotesUseCase(TransportingRepository transportingRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = transportingRepository;
    }

    @Override
    protected void readyCondition(GetTransportingListRequest request) {
        this.condition = request;
    }

    /**
     * Returns the repository's Observable without adding operators.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getTransportingNotes(condition);
    }
}
