/*
 * Updates an order-goods note. readyCondition stores an UpdateOrderGoodsCondition and
 * buildObservable passes it on to SaleRepository.updateOrderGoodsNote, so the two calls must be
 * made in that order.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.UpdateOrderGoodsCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class UpdateOrderGoodsNoteUseCase extends UseCase<UpdateOrderGoodsCondition> {
    private SaleRepository repository;
    /**
     * Starts as null and holds only the most recent request.
     */
    private UpdateOrderGoodsCondition condition;

    public UpdateOrderGoodsNoteUseCase(SaleRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(UpdateOrderGoodsCondition request) {
        this.condition = request;
    }

    /**
     * No validation happens here. Whatever is stored, null included, goes to the repository
     * unchanged.
     */
    @Override
    protected Observable buildObservable() {
        return repository.updateOrderGoodsNote(condition);
    }
}
