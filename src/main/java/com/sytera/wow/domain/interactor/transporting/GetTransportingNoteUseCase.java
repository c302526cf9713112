/*
 * Fetches a transporting note's detail: readyCondition keeps the GetTransportingDetailRequest,
 * then buildObservable hands it to TransportingRepository.getTransportingDetail and returns that
 * Observable as is.
 */
package com.sytera.wow.domain.interactor.transporting;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.transporting.GetTransportingDetailRequest;
import com.sytera.wow.domain.repository.TransportingRepository;

import rx.Observable;

/**
 * Fetches the detail of one transporting note.
 */
public class GetTransportingNoteUseCase extends UseCase<GetTransportingDetailRequest> {
    /**
     * Shared between the two overrides; null until readyCondition runs, and each call replaces the
     * previous request.
     */
    private GetTransportingDetailRequest condition;
    private TransportingRepository repository;

    public GetTransportingNoteUseCase(TransportingRepository transportingRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = transportingRepository;
    }

    @Override
    protected void readyCondition(GetTransportingDetailRequest request) {
        this.condition = request;
    }

    /**
     * The request stored last is the one sent, so set it before building.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getTransportingDetail(condition);
    }
}
