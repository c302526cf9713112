/*
 * Gets general point-of-sale statistics from the stat repository; the request that readyCondition
 * stores is passed to getPointOfSaleGeneralStat when buildObservable runs, so it has to be
 * supplied beforehand.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetPointOfSaleGeneralStatUseCase extends UseCase<GetPointOfSaleStatRequest> {

    private StatRepository repository;

    public GetPointOfSaleGeneralStatUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Same request type as GetPointOfSaleStatUseCase; null until set, and replaced by each
     * readyCondition call.
     */
    private GetPointOfSaleStatRequest request;

    @Override
    protected void readyCondition(GetPointOfSaleStatRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // Returns the repository's Observable unchanged.
        return this.repository.getPointOfSaleGeneralStat(request);
    }
}
