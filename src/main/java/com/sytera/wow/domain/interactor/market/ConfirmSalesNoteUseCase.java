/*
 * Confirms a sales note by sending the ConfirmSalesNoteCondition that readyCondition stored to
 * SaleRepository.confirmSalesNote; building first passes a null condition.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.ConfirmSalesNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class ConfirmSalesNoteUseCase extends UseCase<ConfirmSalesNoteCondition> {

    private SaleRepository repository;
    /**
     * Holds only the most recent request, by reference.
     */
    private ConfirmSalesNoteCondition condition;

    public ConfirmSalesNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public, widening the protected hook it overrides.
     */
    @Override
    public void readyCondition(ConfirmSalesNoteCondition request) {
        this.condition = request;
    }

    /**
     * Returns the repository's Observable unchanged.
     */
    @Override
    protected Observable buildObservable() {
        return repository.confirmSalesNote(condition);
    }
}
