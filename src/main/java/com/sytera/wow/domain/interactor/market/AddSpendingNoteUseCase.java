/*
 * Submits a spending note by forwarding the stored AddSpendingNoteCondition to
 * SaleRepository.addSpendingNote when buildObservable is called; readyCondition has to run first.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddSpendingNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Description: 消费单
 */
public class AddSpendingNoteUseCase extends UseCase<AddSpendingNoteCondition> {
    private SaleRepository repository;
    /**
     * One condition at a time; each readyCondition call overwrites it by reference.
     */
    private AddSpendingNoteCondition condition;

    public AddSpendingNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public override of the protected base hook.
     */
    @Override
    public void readyCondition(AddSpendingNoteCondition request) {
        this.condition = request;
    }

    /**
     * Nothing is validated or transformed here.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addSpendingNote(condition);
    }
}
