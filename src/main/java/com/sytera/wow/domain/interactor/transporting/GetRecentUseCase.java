/*
 * Fetches recent data for a transporting request: readyCondition saves the GetRecentRequest, and
 * buildObservable passes it to TransportingRepository.getRecent and returns that Observable
 * unchanged.
 */
package com.sytera.wow.domain.interactor.transporting;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.transporting.GetRecentRequest;
import com.sytera.wow.domain.repository.TransportingRepository;

import rx.Observable;

/**
 * Fetches the most recent track points of a transporting note.
 */
public class GetRecentUseCase extends UseCase<GetRecentRequest> {
    /**
     * Null before readyCondition runs; each call replaces it, so the latest request is the one
     * sent.
     */
    private GetRecentRequest condition;
    private TransportingRepository repository;

    public GetRecentUseCase(TransportingRepository transportingRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = transportingRepository;
    }

    @Override
    protected void readyCondition(GetRecentRequest request) {
        this.condition = request;
    }

    /**
     * Reads condition when called, so readyCondition must come first.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getRecent(condition);
    }
}
