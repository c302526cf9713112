/*
 * Fetches a market's organisations via SaleRepository.getMarketOrgList with the
 * GetMarketOrgListCondition from the last ready(); execute() builds the observable at call time,
 * runs it on the thread executor and delivers results on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketOrgListCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the organisations of a market from the sale repository.
 */
public class GetMarketOrgListUseCase extends UseCase<GetMarketOrgListCondition> {
    private GetMarketOrgListCondition condition;
    private SaleRepository repository;

    public GetMarketOrgListUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    /**
     * Only stores the reference; nothing is requested until execute() is called.
     */
    @Override
    protected void readyCondition(GetMarketOrgListCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getMarketOrgList(condition);
    }
}
