/*
 * Fetches cold-storage extras from the stat repository, driven by a GetColdStorageStatRequest that
 * readyCondition stores and buildObservable later passes on, so readyCondition belongs before the
 * build.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetColdStorageStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetColdStorageExtrasExpensesUseCase extends UseCase<GetColdStorageStatRequest> {
    private StatRepository repository;

    public GetColdStorageExtrasExpensesUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    private GetColdStorageStatRequest request;

    @Override
    protected void readyCondition(GetColdStorageStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // Calls getColdStorageExtras with the stored request at build time; a later readyCondition
        // call changes what the next build sends.
        return this.repository.getColdStorageExtras(request);
    }
}
