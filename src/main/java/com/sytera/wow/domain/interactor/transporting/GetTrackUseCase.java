/*
 * Loads a track: the GetTrackRequest given to readyCondition is stored, and buildObservable
 * forwards it to TransportingRepository.getTrack and returns the resulting Observable.
 */
package com.sytera.wow.domain.interactor.transporting;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.transporting.GetTrackRequest;
import com.sytera.wow.domain.repository.TransportingRepository;

import rx.Observable;

/**
 * Fetches the whole track of a transporting note.
 */
public class GetTrackUseCase extends UseCase<GetTrackRequest> {
    /**
     * Written only by readyCondition; it is null before the first call and overwritten by each
     * later one.
     */
    private GetTrackRequest condition;
    private TransportingRepository repository;

    public GetTrackUseCase(TransportingRepository transportingRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = transportingRepository;
    }

    @Override
    protected void readyCondition(GetTrackRequest request) {
        this.condition = request;
    }

    /**
     * Call readyCondition before this.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getTrack(condition);
    }
}
