/*
 * Creates a vendor order by handing the stored CreateVendorOrderRequest to
 * OrderingRepository.createVendorOrder and returning that Observable unchanged. readyCondition
 * must run before buildObservable, because the request field stays null until then and null would
 * be passed on.
 */
package com.sytera.wow.domain.interactor.ordering;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.ordering.CreateVendorOrderRequest;
import com.sytera.wow.domain.repository.OrderingRepository;

import rx.Observable;

public class CreateVendorOrderUseCase extends UseCase<CreateVendorOrderRequest> {

    private OrderingRepository repository;
    private CreateVendorOrderRequest request;

    public CreateVendorOrderUseCase(
           ThreadExecutor threadExecutor,
           PostExecutionThread postExecutionThread,
           OrderingRepository repository
    ) {
        // The executors go to the UseCase constructor, and this class keeps only the repository.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(CreateVendorOrderRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        // Each call builds a new repository call from the request stored most recently.
        return this.repository.createVendorOrder(request);
    }
}
