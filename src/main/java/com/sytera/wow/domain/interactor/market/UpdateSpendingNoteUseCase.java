/*
 * Modifies a spending note. readyCondition keeps a ModifySpendingNoteCondition and buildObservable
 * sends it to SaleRepository.updateSpendingNote. The request moves between the methods only
 * through the condition field, so it must be stored before the build.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.ModifySpendingNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateSpendingNoteUseCase extends UseCase<ModifySpendingNoteCondition> {
    private SaleRepository repository;
    /**
     * Null after construction and replaced on each readyCondition call.
     */
    private ModifySpendingNoteCondition condition;

    public UpdateSpendingNoteUseCase(SaleRepository repository,
                                     ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(ModifySpendingNoteCondition request) {
        this.condition = request;
    }

    /**
     * No step is added here; the observable comes straight from the repository.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateSpendingNote(condition);
    }

}
