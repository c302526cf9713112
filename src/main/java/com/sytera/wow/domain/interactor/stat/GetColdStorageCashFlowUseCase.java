/*
 * Fetches cold-storage cash flow from the stat repository: readyCondition records a
 * GetColdStorageStatRequest and buildObservable forwards it, so the request must be supplied
 * before building.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStorageCashFlowUseCase extends UseCase<GetColdStorageStatRequest> {
    private StatRepository repository;

    public GetColdStorageCashFlowUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The same GetColdStorageStatRequest type also feeds the other cold-storage stat use cases;
     * here it stays null until readyCondition sets it.
     */
    private GetColdStorageStatRequest request;

    @Override
    protected void readyCondition(GetColdStorageStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getColdStorageCashFlow(request);
    }
}
