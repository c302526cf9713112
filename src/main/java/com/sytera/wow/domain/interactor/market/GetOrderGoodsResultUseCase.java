/*
 * Fetches order-goods results. The GetOrderGoodsResultRequest set through readyCondition is kept
 * in condition and later given to SaleRepository.getOrderGoodsResults, whose Observable is
 * returned directly.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetOrderGoodsResultRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetOrderGoodsResultUseCase extends UseCase<GetOrderGoodsResultRequest> {
    private GetOrderGoodsResultRequest condition;
    private SaleRepository repository;

    public GetOrderGoodsResultUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetOrderGoodsResultRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Called with a null condition if readyCondition was skipped; the repository alone decides
        // what that produces.
        return repository.getOrderGoodsResults(condition);
    }
}
