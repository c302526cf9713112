/*
 * Returns OrderingRepository.getVendorShipmentRecords for the GetVendorShipmentRecordsRequest kept
 * in this instance, without transforming the result. readyCondition must store that request before
 * buildObservable runs, since the field is null until then.
 */
package com.sytera.wow.domain.interactor.ordering;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.ordering.GetVendorShipmentRecordsRequest;
import com.sytera.wow.domain.repository.OrderingRepository;

import rx.Observable;

public class GetVendorShipmentRecordsUseCase extends UseCase<GetVendorShipmentRecordsRequest> {

    private OrderingRepository repository;
    private GetVendorShipmentRecordsRequest request;

    public GetVendorShipmentRecordsUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            OrderingRepository repository
    ) {
        // The executors are handed to the UseCase constructor, and only the repository is kept
        // here for buildObservable.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetVendorShipmentRecordsRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return this.repository.getVendorShipmentRecords(this.request);
    }
}
