/*
 * Submits an exchange note: the AddExchangeCondition given to readyCondition is held in condition
 * and later handed to SaleRepository.addExchangeNote by buildObservable.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddExchangeCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Description: 交换单
 */
public class AddExchangeNoteUseCase extends UseCase<AddExchangeCondition> {
    private SaleRepository repository;
    /**
     * Null until readyCondition runs, and passed to the repository in that state if building comes
     * first.
     */
    private AddExchangeCondition condition;

    public AddExchangeNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(AddExchangeCondition request) {
        condition = request;
    }

    /**
     * The repository's Observable flows back unchanged.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addExchangeNote(condition);
    }
}
