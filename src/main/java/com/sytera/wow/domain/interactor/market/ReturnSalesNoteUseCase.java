/*
 * Returns sales notes by passing a ReturnSalesNoteCondition to SaleRepository.returnSalesNotes.
 * readyCondition saves the request in a field and buildObservable reads it later, so their order
 * matters.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.ReturnSalesNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class ReturnSalesNoteUseCase extends UseCase<ReturnSalesNoteCondition> {

    private SaleRepository repository;
    private ReturnSalesNoteCondition condition;

    public ReturnSalesNoteUseCase(SaleRepository repository,
                                  ThreadExecutor threadExecutor,
                                  PostExecutionThread postExecutionThread
    ) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(ReturnSalesNoteCondition request) {
        // Overwrites any earlier request, so one instance can take a new condition before each
        // build.
        condition = request;
    }

    /**
     * Builds nothing itself; the observable and its element type come entirely from the repository
     * method.
     */
    @Override
    protected Observable buildObservable() {
        return repository.returnSalesNotes(condition);
    }


}
