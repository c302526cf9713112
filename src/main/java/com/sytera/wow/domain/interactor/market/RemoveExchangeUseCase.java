/*
 * Removes an exchange note by storing the RemoveNoteCondition from readyCondition and passing it
 * to SaleRepository.removeExchangeNote when buildObservable runs.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveExchangeUseCase extends UseCase<RemoveNoteCondition> {
    /**
     * Uses the same condition type as RemoveDeliveryNoteUseCase, so one condition object can be
     * given to either; only the repository method differs.
     */
    private RemoveNoteCondition condition;
    private SaleRepository repository;

    public RemoveExchangeUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveNoteCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.removeExchangeNote(condition);
    }
}
