/*
 * Looks up vendor orders by passing the GetVendorOrdersRequest saved by readyCondition to
 * OrderingRepository.getVendorOrders and returning that Observable untouched. The request is null
 * until readyCondition runs, so it must be called before buildObservable.
 */
package com.sytera.wow.domain.interactor.ordering;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.ordering.GetVendorOrdersRequest;
import com.sytera.wow.domain.repository.OrderingRepository;

import rx.Observable;

public class GetVendorOrdersUseCase extends UseCase<GetVendorOrdersRequest> {

    private GetVendorOrdersRequest request;
    private OrderingRepository repository;

    public GetVendorOrdersUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            OrderingRepository repository
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetVendorOrdersRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        // Each call starts from the request stored last, so reusing this instance with a new
        // condition changes the query.
        return this.repository.getVendorOrders(this.request);
    }
}
