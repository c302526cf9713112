/*
 * Loads receive-detail results. The GetMarketDetailStatCondition saved by readyCondition is passed
 * to SaleRepository.getReceiveDetailResults when buildObservable runs, and its Observable is
 * returned without change.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketDetailStatCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetReceiveDetailResultUseCase extends UseCase<GetMarketDetailStatCondition> {
    private SaleRepository repository;
    /**
     * Uses the same condition type as GetStatDetailUseCase, but here no extra type value goes with
     * it to the repository.
     */
    private GetMarketDetailStatCondition condition;

    public GetReceiveDetailResultUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetMarketDetailStatCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getReceiveDetailResults(condition);
    }
}
