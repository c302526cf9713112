/*
 * Removes a delivery note. readyCondition holds the RemoveNoteCondition, and buildObservable
 * returns the Observable from SaleRepository.removeDeliveryNote for it without change.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveDeliveryNoteUseCase extends UseCase<RemoveNoteCondition> {
    private RemoveNoteCondition condition;
    private SaleRepository repository;

    public RemoveDeliveryNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveNoteCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // Builds from the last stored condition; calling buildObservable before readyCondition
        // passes null to the removal.
        return repository.removeDeliveryNote(condition);
    }
}
