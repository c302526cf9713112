/*
 * Fetches sales-client confirmation notes. The GetSalesClientConfirmResultRequest from
 * readyCondition is held and handed to SaleRepository.getSalesClientConfirmNotes when
 * buildObservable is called.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetSalesClientConfirmResultRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class GetSalesClientConfirmNotesUseCase extends UseCase<GetSalesClientConfirmResultRequest> {
    private GetSalesClientConfirmResultRequest condition;
    private SaleRepository repository;

    public GetSalesClientConfirmNotesUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(GetSalesClientConfirmResultRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Reads condition at build time, not when readyCondition runs, so changes made to the
        // request object in between are included; if readyCondition never ran, null is passed.
        return repository.getSalesClientConfirmNotes(condition);
    }
}
