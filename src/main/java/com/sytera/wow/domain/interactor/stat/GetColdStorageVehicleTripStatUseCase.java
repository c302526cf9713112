/*
 * Fetches cold-storage vehicle trip statistics from the stat repository; the
 * GetColdStorageStatRequest given to readyCondition is kept and forwarded by buildObservable,
 * which therefore has to come after it.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStorageVehicleTripStatUseCase extends UseCase<GetColdStorageStatRequest> {
    private StatRepository repository;

    public GetColdStorageVehicleTripStatUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Null until readyCondition sets it; the repository receives whichever request is stored when
     * buildObservable runs, null included.
     */
    private GetColdStorageStatRequest request;

    @Override
    protected void readyCondition(GetColdStorageStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getColdStorageVehicleTripStat(request);
    }
}
