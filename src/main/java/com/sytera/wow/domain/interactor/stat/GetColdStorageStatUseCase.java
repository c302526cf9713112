/*
 * Fetches the cold-storage statistics from the stat repository using the GetColdStorageStatRequest
 * that readyCondition stored, so readyCondition must precede buildObservable.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStorageStatUseCase extends UseCase<GetColdStorageStatRequest> {
    private StatRepository repository;

    public GetColdStorageStatUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Starts null and holds a single request; a new readyCondition call overwrites it.
     */
    private GetColdStorageStatRequest request;

    @Override
    protected void readyCondition(GetColdStorageStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // The stored request is read when this runs, not when it was set.
        return this.repository.getColdStorageStat(request);
    }
}
