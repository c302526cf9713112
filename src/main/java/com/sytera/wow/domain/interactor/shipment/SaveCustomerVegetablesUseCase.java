/*
 * Saves customer vegetables through the sale repository; the save request passes from
 * readyCondition into a field and from there to the repository when buildObservable runs.
 */
package com.sytera.wow.domain.interactor.shipment;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.shipment.SaveCustomerVegetablesRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class SaveCustomerVegetablesUseCase extends UseCase<SaveCustomerVegetablesRequest> {

    private SaleRepository repository;

    /**
     * The repository is the third argument here, after the thread executor and post-execution
     * thread, so wiring code must follow this order.
     */
    public SaveCustomerVegetablesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SaleRepository saleRepository) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    private SaveCustomerVegetablesRequest request;

    @Override
    protected void readyCondition(SaveCustomerVegetablesRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.saveCustomerVegetables(request);
    }
}
