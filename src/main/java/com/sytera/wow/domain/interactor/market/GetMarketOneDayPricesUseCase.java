/*
 * Gets one day's market prices from MockRepository.getMarketOneDayPrices rather than the sale
 * repository; ready() stores the GetMarketOneDayPricesRequest and execute() builds the observable
 * from it on the usual threads.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketOneDayPricesRequest;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

/**
 * Fetches the prices of one market day through the mock repository.
 */
public class GetMarketOneDayPricesUseCase extends UseCase<GetMarketOneDayPricesRequest> {
    private GetMarketOneDayPricesRequest condition;
    /**
     * The only use case here built on MockRepository; it is assigned once in the constructor, so
     * another data source means constructing with another MockRepository.
     */
    private MockRepository repository;

    public GetMarketOneDayPricesUseCase(MockRepository mockRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = mockRepository;
    }

    @Override
    protected void readyCondition(GetMarketOneDayPricesRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getMarketOneDayPrices(condition);
    }
}
