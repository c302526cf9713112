/*
 * Removes a loss note through SaleRepository.removeLossNote, using the RemoveNoteCondition saved
 * by readyCondition. The request passes from readyCondition to buildObservable only through the
 * condition field.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveLossNoteUseCase extends UseCase<RemoveNoteCondition> {
    private SaleRepository repository;
    private RemoveNoteCondition condition;

    public RemoveLossNoteUseCase(SaleRepository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        // Only the repository is kept here; both executors go straight to the UseCase constructor.
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveNoteCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        // If readyCondition was never called, condition is null and the repository receives that
        // null.
        return repository.removeLossNote(condition);
    }
}
