/*
 * Gets general statistics from the stat repository; the GetGeneralStatRequest stored by
 * readyCondition is read back by buildObservable and handed to getGeneralStat, so the request must
 * be set first.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetGeneralStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetGeneralStatUseCase extends UseCase<GetGeneralStatRequest> {

    private StatRepository repository;
    /**
     * Null until readyCondition runs; a later call overwrites the earlier request.
     */
    private GetGeneralStatRequest request;
    public GetGeneralStatUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetGeneralStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // Raw Observable, so the emitted items are not type-checked.
        return this.repository.getGeneralStat(request);
    }
}
