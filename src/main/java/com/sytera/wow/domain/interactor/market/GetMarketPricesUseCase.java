/*
 * Loads the market price list: readyCondition keeps the request in a field, and buildObservable
 * forwards it to MockRepository.getMarketPrices and returns the repository's Observable as is.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketPricesRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

/**
 * Fetches the market price list through the mock repository.
 */
public class GetMarketPricesUseCase extends UseCase<GetMarketPricesRequest> {
    /**
     * Shared by the two overrides; it stays null until readyCondition sets it and is overwritten
     * by each later call.
     */
    private GetMarketPricesRequest condition;
    private MockRepository repository;

    public GetMarketPricesUseCase(MockRepository mockRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = mockRepository;
    }

    @Override
    protected void readyCondition(GetMarketPricesRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getMarketPrices(condition);
    }
}
