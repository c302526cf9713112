/*
 * Passes a stored UserPOSRequest to OrderingRepository.getOrderingVegetables and returns that
 * Observable as it is. readyCondition sets the request, which is null until it runs, so it has to
 * be called first.
 */
package com.sytera.wow.domain.interactor.ordering;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.ordering.UserPOSRequest;
import com.sytera.wow.domain.repository.OrderingRepository;

import rx.Observable;

public class GetOrderingVegetablesUseCase extends UseCase<UserPOSRequest> {

    private UserPOSRequest request;
    private OrderingRepository repository;

    public GetOrderingVegetablesUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            OrderingRepository repository
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(UserPOSRequest condition) {
        // Overwrites any earlier request, so the next buildObservable uses this one.
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getOrderingVegetables(request);
    }
}
