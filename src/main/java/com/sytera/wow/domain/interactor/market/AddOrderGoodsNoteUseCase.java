/*
 * Places a goods order through SaleRepository.addOrderGoodsNote: the AddOrderGoodsCondition set
 * via readyCondition is the only input buildObservable uses.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddOrderGoodsCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Desc: 下单UseCase
 */

public class AddOrderGoodsNoteUseCase extends UseCase<AddOrderGoodsCondition> {

    private SaleRepository repository;
    /**
     * Replaced on each readyCondition call; stays null until the first one.
     */
    private AddOrderGoodsCondition condition;

    public AddOrderGoodsNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(AddOrderGoodsCondition request) {
        this.condition = request;
    }

    /**
     * Hands the condition to the repository and returns its Observable unchanged.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addOrderGoodsNote(condition);
    }
}
