/*
 * Looks up one market price: readyCondition stores the request, and buildObservable passes it to
 * MockRepository.getMarketPrice and returns that Observable without change.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketPriceRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

/**
 * Fetches market prices through the mock repository.
 */
public class GetMarketPriceUseCase extends UseCase<GetMarketPriceRequest> {
    /**
     * Null until readyCondition runs; each later call replaces it, so only the newest request is
     * used.
     */
    private GetMarketPriceRequest condition;
    private MockRepository repository;

    public GetMarketPriceUseCase(MockRepository mockRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = mockRepository;
    }

    @Override
    protected void readyCondition(GetMarketPriceRequest request) {
        this.condition = request;
    }

    /**
     * Reads condition at call time, so readyCondition must be called first.
     */
    @Override
    protected Observable buildObservable() {
        return repository.getMarketPrice(condition);
    }
}
