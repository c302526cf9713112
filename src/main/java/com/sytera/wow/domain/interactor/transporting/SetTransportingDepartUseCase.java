/*
 * Sends a departure state change: the SetTransportingStateCondition from readyCondition is stored,
 * and buildObservable forwards it to TransportingRepository.setTransportingDepart and returns that
 * Observable.
 */
package com.sytera.wow.domain.interactor.transporting;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.transporting.SetTransportingStateCondition;
import com.sytera.wow.domain.repository.TransportingRepository;

import rx.Observable;

/**
 * Marks a transporting note as departed.
 */
public class SetTransportingDepartUseCase extends UseCase<SetTransportingStateCondition> {
    /**
     * Shares its type with SetTransportingArriveUseCase, so the same condition object can feed
     * either use case.
     */
    private SetTransportingStateCondition condition;
    private TransportingRepository repository;

    public SetTransportingDepartUseCase(TransportingRepository transportingRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = transportingRepository;
    }

    @Override
    protected void readyCondition(SetTransportingStateCondition request) {
        this.condition = request;
    }

    /**
     * Uses the condition stored last; null is passed if readyCondition has not run.
     */
    @Override
    protected Observable buildObservable() {
        return repository.setTransportingDepart(condition);
    }
}
