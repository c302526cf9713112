/*
 * Confirms a forwarding note: readyCondition stores the ConfirmForwardingNoteCondition, and
 * buildObservable hands it to SaleRepository.confirmForwardingNote, so the two calls must come in
 * that order.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.ConfirmForwardingNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class ConfirmForwardingNoteUseCase extends UseCase<ConfirmForwardingNoteCondition> {

    private SaleRepository repository;
    /**
     * Kept by reference; changes to the object before building are passed on.
     */
    private ConfirmForwardingNoteCondition condition;
    public ConfirmForwardingNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(ConfirmForwardingNoteCondition request) {
        this.condition = request;
    }

    /**
     * Returns the repository's Observable untouched.
     */
    @Override
    protected Observable buildObservable() {
        return repository.confirmForwardingNote(condition);
    }
}
