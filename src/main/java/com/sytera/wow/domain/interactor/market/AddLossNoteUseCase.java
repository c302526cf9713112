/*
 * Submits a loss note by handing the AddLossCondition stored through readyCondition to
 * SaleRepository.addLossNote when buildObservable runs.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddLossCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class AddLossNoteUseCase extends UseCase<AddLossCondition> {
    private SaleRepository repository;
    /**
     * Unset until readyCondition; a null value reaches the repository if the order is reversed.
     */
    private AddLossCondition condition;

    public AddLossNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public, so callers outside the subclass hierarchy can supply the condition.
     */
    @Override
    public void readyCondition(AddLossCondition request) {
        condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.addLossNote(condition);
    }
}
