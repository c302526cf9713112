/*
 * Loads a market vegetable list. The condition passed to readyCondition is kept and, when
 * buildObservable runs, forwarded to SaleRepository.getMarketVegetbaleList; the repository's
 * Observable is returned as is.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketVegetableListCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetMarketVegetableListUseCase extends UseCase<GetMarketVegetableListCondition> {
    private GetMarketVegetableListCondition request;
    private SaleRepository repository;

    public GetMarketVegetableListUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetMarketVegetableListCondition request) {
        // Only the reference is kept, so edits made to the condition object before buildObservable
        // runs are seen by the query.
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getMarketVegetbaleList(request);
    }
}
