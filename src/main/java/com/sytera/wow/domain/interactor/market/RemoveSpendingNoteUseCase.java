/*
 * Deletes a spending note. readyCondition saves a DeleteSpendingNoteCondition and buildObservable
 * hands it to SaleRepository.deleteSpendingNote. The repository method is called when
 * buildObservable runs and receives whatever condition is stored at that moment.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.DeleteSpendingNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveSpendingNoteUseCase extends UseCase<DeleteSpendingNoteCondition> {
    private SaleRepository repository;
    private DeleteSpendingNoteCondition condition;

    public RemoveSpendingNoteUseCase(SaleRepository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(DeleteSpendingNoteCondition request) {
        this.condition = request;
    }

    /**
     * No check is made on the stored condition here, so a skipped readyCondition call reaches the
     * repository as null.
     */
    @Override
    protected Observable buildObservable() {
        return repository.deleteSpendingNote(condition);
    }
}
