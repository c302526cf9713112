/*
 * Loads customer vegetables through the sale repository: readyCondition keeps the request and
 * buildObservable forwards it, so the request must be set before the observable is built.
 */
package com.sytera.wow.domain.interactor.shipment;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.shipment.GetCustomerVegetablesRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetCustomerVegetablesUseCase extends UseCase<GetCustomerVegetablesRequest> {

    private SaleRepository repository;

    /**
     * Unlike the plant use cases, the repository comes last in this constructor's parameters,
     * after the two executor arguments.
     */
    public GetCustomerVegetablesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SaleRepository saleRepository) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    /**
     * Null until readyCondition stores a request.
     */
    private GetCustomerVegetablesRequest request;

    @Override
    protected void readyCondition(GetCustomerVegetablesRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getCustomerVegetables(request);
    }
}
