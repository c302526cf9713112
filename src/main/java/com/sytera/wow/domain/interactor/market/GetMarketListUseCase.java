/*
 * Fetches the market list through SaleRepository.getMarketList, using the GetMarketListCondition
 * stored by ready() at the moment execute() builds the observable.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketListCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the market list from the sale repository.
 */
public class GetMarketListUseCase extends UseCase<GetMarketListCondition> {
    private GetMarketListCondition condition;
    private SaleRepository repository;

    public GetMarketListUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(GetMarketListCondition request) {
        this.condition = request;
    }

    /**
     * Invoked by UseCase.execute; the returned observable is wrapped with subscribeOn and
     * observeOn, and its subscriber is registered so unsubscribe() can cancel it.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getMarketList(condition);
    }
}
