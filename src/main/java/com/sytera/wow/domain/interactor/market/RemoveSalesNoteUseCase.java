/*
 * Removes a sales note by forwarding the stored RemoveNoteCondition to
 * SaleRepository.removeSalesNote. Storing the condition and building the observable are separate
 * calls, so readyCondition must come first on each instance.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveSalesNoteUseCase extends UseCase<RemoveNoteCondition> {
    private SaleRepository repository;
    /**
     * Carries the request from readyCondition to buildObservable. It is null after construction
     * and is replaced on each readyCondition call.
     */
    private RemoveNoteCondition condition;

    public RemoveSalesNoteUseCase(SaleRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveNoteCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.removeSalesNote(condition);
    }

}
