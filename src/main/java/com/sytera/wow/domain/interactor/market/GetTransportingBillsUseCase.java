/*
 * Retrieves transporting bills through ColdStorageRepository. The GetTransportingBillsCondition
 * stored by readyCondition is forwarded to getTransportingBills when buildObservable is called,
 * and its Observable is returned directly.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetTransportingBillsCondition;
import com.sytera.wow.domain.repository.ColdStorageRepository;

import rx.Observable;

public class GetTransportingBillsUseCase extends UseCase<GetTransportingBillsCondition> {
    private GetTransportingBillsCondition condition;
    private ColdStorageRepository repository;

    public GetTransportingBillsUseCase(ColdStorageRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetTransportingBillsCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Nothing is requested until buildObservable runs, so readyCondition must come before it
        // or null is passed along.
        return repository.getTransportingBills(condition);
    }
}
