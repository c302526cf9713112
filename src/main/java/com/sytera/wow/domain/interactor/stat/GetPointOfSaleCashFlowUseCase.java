/*
 * Fetches point-of-sale cash flow from the stat repository: readyCondition keeps a
 * GetPointOfSaleStatRequest1 and buildObservable forwards it to getPointOfSaleCashFlow, so
 * readyCondition must run first.
 */
package com.sytera.wow.domain.interactor.stat;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.stat.GetPointOfSaleStatRequest1;
import com.sytera.wow.domain.repository.StatRepository;

import rx.Observable;

public class GetPointOfSaleCashFlowUseCase extends UseCase<GetPointOfSaleStatRequest1> {
    private StatRepository repository;

    public GetPointOfSaleCashFlowUseCase(StatRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Takes GetPointOfSaleStatRequest1, not the GetPointOfSaleStatRequest used by the two other
     * point-of-sale use cases; it stays null until readyCondition sets it.
     */
    private GetPointOfSaleStatRequest1 request;

    @Override
    protected void readyCondition(GetPointOfSaleStatRequest1 request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getPointOfSaleCashFlow(request);
    }
}
