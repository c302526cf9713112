/*
 * Submits a sales note: readyCondition keeps the AddSalesNoteCondition and buildObservable passes
 * it to SaleRepository.addSalesNote.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddSalesNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Desc: 销售单UseCase
 */

public class AddSalesNoteUseCase extends UseCase<AddSalesNoteCondition> {

    private SaleRepository repository;
    /**
     * Null until readyCondition runs; building first sends null to the repository.
     */
    private AddSalesNoteCondition condition;

    public AddSalesNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public, widening the protected base method, so the request can be set from outside the class
     * hierarchy.
     */
    @Override
    public void readyCondition(AddSalesNoteCondition request) {
        this.condition = request;
    }

    /**
     * Returns the repository's Observable without change.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addSalesNote(condition);
    }
}
