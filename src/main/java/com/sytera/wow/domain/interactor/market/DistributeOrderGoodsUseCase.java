/*
 * Passes a distribution request to SaleRepository.distributeOrderGoods through the UseCase flow:
 * ready(request) stores it, and each execute() builds the repository observable from it, runs that
 * on the thread executor and delivers results on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.OrderGoodsDistributeRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Sends an order-goods distribution to the cold storages through the sale repository.
 */
public class DistributeOrderGoodsUseCase extends UseCase<OrderGoodsDistributeRequest> {
    private OrderGoodsDistributeRequest condition;
    private SaleRepository repository;

    /**
     * Here the repository comes after the two threads, unlike the other market use cases beside
     * it, which take it first.
     */
    public DistributeOrderGoodsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SaleRepository saleRepository) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    @Override
    protected void readyCondition(OrderGoodsDistributeRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.distributeOrderGoods(condition);
    }
}
