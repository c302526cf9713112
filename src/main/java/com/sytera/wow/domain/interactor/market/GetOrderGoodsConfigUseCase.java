/*
 * Fetches order-goods configuration. readyCondition saves the GetOrderGoodsConfigRequest, and
 * buildObservable passes it to SaleRepository.getOrderGoodsConfig, returning that Observable
 * untouched.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsConfigRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetOrderGoodsConfigUseCase extends UseCase<GetOrderGoodsConfigRequest> {
    private GetOrderGoodsConfigRequest condition;
    private SaleRepository repository;

    public GetOrderGoodsConfigUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Declared public rather than protected, so callers outside the package can set the request
     * directly; the last call before buildObservable wins.
     */
    @Override
    public void readyCondition(GetOrderGoodsConfigRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getOrderGoodsConfig(condition);
    }
}
