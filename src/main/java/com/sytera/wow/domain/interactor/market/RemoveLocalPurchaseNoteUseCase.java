/*
 * Removes a local purchase note. readyCondition keeps a RemoveNoteCondition and buildObservable
 * forwards it to SaleRepository.removeLocalPurchaseNote. The request lives in a field rather than
 * a parameter, so readyCondition has to run before the observable is built.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveLocalPurchaseNoteUseCase extends UseCase<RemoveNoteCondition> {
    private SaleRepository repository;
    private RemoveNoteCondition condition;

    public RemoveLocalPurchaseNoteUseCase(SaleRepository repository,
                                          ThreadExecutor threadExecutor,
                                          PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveNoteCondition request) {
        // A second call replaces the earlier request, so an observable built afterwards uses only
        // the newest condition.
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.removeLocalPurchaseNote(condition);
    }
}
