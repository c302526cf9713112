/*
 * Updates an incidental note. readyCondition keeps an UpdateIncidentalCondition and
 * buildObservable forwards it to SaleRepository.updateIncidentalNote, so the caller must store the
 * condition before the observable is built.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateIncidentalCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateIncidentalNoteUseCase extends UseCase<UpdateIncidentalCondition> {
    private SaleRepository repository;
    private UpdateIncidentalCondition condition;

    public UpdateIncidentalNoteUseCase(SaleRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        // The executors are not kept on this class. They pass unchanged to UseCase, and only the
        // repository is stored.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(UpdateIncidentalCondition request) {
        this.condition = request;
    }

    /**
     * Returns the repository's observable as a raw type and adds no step of its own.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateIncidentalNote(condition);
    }
}
