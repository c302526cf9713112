/*
 * Returns OrderingRepository.getVendorSettlementRecords for the GetVendorSettlementRecordsRequest
 * held in this instance, adding no logic of its own. readyCondition stores that request and must
 * come before buildObservable, because the field starts as null.
 */
package com.sytera.wow.domain.interactor.ordering;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.ordering.GetVendorSettlementRecordsRequest;
import com.sytera.wow.domain.repository.OrderingRepository;

import rx.Observable;

public class GetVendorSettlementRecordUseCase extends UseCase<GetVendorSettlementRecordsRequest> {

    private GetVendorSettlementRecordsRequest request;
    private OrderingRepository repository;

    public GetVendorSettlementRecordUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            OrderingRepository repository
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected void readyCondition(GetVendorSettlementRecordsRequest condition) {
        // Replaces any earlier request. Nothing is checked here, so a null condition reaches the
        // repository as null.
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getVendorSettlementRecords(this.request);
    }
}
