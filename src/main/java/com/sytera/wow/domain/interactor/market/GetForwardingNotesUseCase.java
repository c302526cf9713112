/*
 * Fetches forwarding notes via SaleRepository.getForwardingNotes; the GetForwardingNotesRequest
 * kept by ready() is read when execute() builds the observable, which then runs on the thread
 * executor and reports on the post-execution thread.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.GetForwardingNotesRequest;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Fetches the forwarding notes page by page from the sale repository.
 */
public class GetForwardingNotesUseCase extends UseCase<GetForwardingNotesRequest> {
    private GetForwardingNotesRequest condition;
    private SaleRepository repository;

    public GetForwardingNotesUseCase(SaleRepository saleRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = saleRepository;
    }

    /**
     * Overwrites the previous request without any check, so a null argument is stored and passed
     * on as is.
     */
    @Override
    protected void readyCondition(GetForwardingNotesRequest request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.getForwardingNotes(condition);
    }
}
