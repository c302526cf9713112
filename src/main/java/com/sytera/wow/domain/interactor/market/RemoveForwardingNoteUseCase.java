/*
 * Removes a forwarding note. The RemoveForwardingNoteCondition set through readyCondition is
 * handed to SaleRepository.removeForwardingNote from buildObservable, and that Observable is
 * returned unchanged.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveForwardingNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveForwardingNoteUseCase extends UseCase<RemoveForwardingNoteCondition> {
    private RemoveForwardingNoteCondition condition;
    private SaleRepository repository;

    public RemoveForwardingNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveForwardingNoteCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Reads condition at build time, so readyCondition must run first; otherwise the removal
        // is requested with null.
        return repository.removeForwardingNote(condition);
    }
}
