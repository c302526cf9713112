/*
 * Loads the cold-storage inventory list from the stat repository; readyCondition saves a
 * GetColdStorageInventoryRequest and buildObservable passes it to getColdStorageInventoryList.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetColdStorageInventoryRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStorageInventorysUseCase extends UseCase<GetColdStorageInventoryRequest> {
    private StatRepository repository;

    public GetColdStorageInventorysUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Null until readyCondition runs; each call replaces the previous request, so a reused
     * instance builds with the latest one.
     */
    private GetColdStorageInventoryRequest request;

    @Override
    protected void readyCondition(GetColdStorageInventoryRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // The raw Observable return type leaves the emitted item type unchecked.
        return this.repository.getColdStorageInventoryList(request);
    }
}
