/*
 * Fetches a market supply list. readyCondition stores the GetMarketSupplyListCondition, and
 * buildObservable later hands that stored object to SaleRepository.getMarketSalesSupplyList,
 * returning its Observable unchanged.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetMarketSupplyListCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetMarketSupplyListUseCase extends UseCase<GetMarketSupplyListCondition> {
    private GetMarketSupplyListCondition request;
    private SaleRepository repository;

    public GetMarketSupplyListUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetMarketSupplyListCondition request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        // Reads the field set in readyCondition, so that call must come first; if it never ran,
        // the repository receives null.
        return repository.getMarketSalesSupplyList(request);
    }
}
