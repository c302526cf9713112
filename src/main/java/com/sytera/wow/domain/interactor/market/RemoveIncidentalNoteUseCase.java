/*
 * Removes an incidental note by handing a DeleteIncidentalCondition to
 * SaleRepository.removeIncidentalNote. The caller first stores the request through readyCondition,
 * and buildObservable later reads that stored field, so the two calls must happen in that order on
 * the same instance.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.DeleteIncidentalCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveIncidentalNoteUseCase extends UseCase<DeleteIncidentalCondition> {
    private SaleRepository repository;
    /**
     * Holds the last request given. It stays null until readyCondition runs, and a build before
     * then passes null to the repository.
     */
    private DeleteIncidentalCondition condition;

    public RemoveIncidentalNoteUseCase(SaleRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(DeleteIncidentalCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.removeIncidentalNote(condition);
    }
}
