/*
 * Retrieves order-goods detail by storing the request handed to readyCondition and forwarding it
 * to SaleRepository.getOrderGoodsDetail once buildObservable is invoked.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsDetailRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetOrderGoodsDetailUseCase extends UseCase<GetOrderGoodsDetailRequest> {

    private GetOrderGoodsDetailRequest condition;
    private SaleRepository repository;

    public GetOrderGoodsDetailUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetOrderGoodsDetailRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Depends on readyCondition having run first; each new readyCondition call replaces the
        // stored request, so the most recent one is used.
        return repository.getOrderGoodsDetail(condition);
    }
}
