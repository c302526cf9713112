/*
 * Sends a location report: readyCondition stores the ReportLocationCondition, and buildObservable
 * forwards it to TransportingRepository.reportLocation and returns that Observable unchanged.
 */
package com.sytera.wow.domain.interactor.transporting;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.transporting.ReportLocationCondition;
import com.sytera.wow.domain.repository.TransportingRepository;

import rx.Observable;

/**
 * Reports the current location of the vehicle.
 */
public class ReportLocationUseCase extends UseCase<ReportLocationCondition> {
    /**
     * Null until readyCondition runs; each call overwrites it, so a new location must be set
     * before each build.
     */
    private ReportLocationCondition condition;
    private TransportingRepository repository;

    public ReportLocationUseCase(TransportingRepository transportingRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = transportingRepository;
    }

    @Override
    protected void readyCondition(ReportLocationCondition request) {
        this.condition = request;
    }

    /**
     * Reads condition at call time, so readyCondition must be called before buildObservable.
     */
    @Override
    protected Observable buildObservable() {
        return repository.reportLocation(condition);
    }
}
