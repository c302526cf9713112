/*
 * Fetches a sales supply list from SaleRepository in two steps: readyCondition saves the
 * condition, then buildObservable passes it to getMarketSalesSupplyList and returns the resulting
 * Observable.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketSalesSupplyListCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the sales supply list of a market or point of sale from the sale repository.
 */
public class GetMarketSalesSupplyListUseCase extends UseCase<GetMarketSalesSupplyListCondition> {
    /**
     * Set only by readyCondition; a later call overwrites it, so the newest condition is the one
     * sent.
     */
    private GetMarketSalesSupplyListCondition condition;
    private SaleRepository repository;

    public GetMarketSalesSupplyListUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetMarketSalesSupplyListCondition request) {
        this.condition = request;
    }

    /**
     * If readyCondition has not run, null is passed on.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getMarketSalesSupplyList(condition);
    }
}
