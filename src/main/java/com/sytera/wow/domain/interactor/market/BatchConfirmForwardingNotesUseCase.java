/*
 * Passes the BatchConfirmForwardingNoteCondition stored by readyCondition to
 * SaleRepository.batchConfirmForwardingNotes when buildObservable runs;
 * ConfirmForwardingNoteUseCase follows the same path with its own condition type and repository
 * method.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.BatchConfirmForwardingNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class BatchConfirmForwardingNotesUseCase extends UseCase<BatchConfirmForwardingNoteCondition> {
    private SaleRepository repository;
    /**
     * Null before readyCondition; a later call replaces it.
     */
    private BatchConfirmForwardingNoteCondition condition;

    public BatchConfirmForwardingNotesUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public, so any caller can set it.
     */
    @Override
    public void readyCondition(BatchConfirmForwardingNoteCondition request) {
        this.condition = request;
    }

    /**
     * The repository's Observable is returned as is.
     */
    @Override
    protected Observable buildObservable() {
        return repository.batchConfirmForwardingNotes(condition);
    }
}
