/*
 * Removes an order-goods note. readyCondition stores a RemoveNoteCondition, the same request type
 * the local purchase, loss and sales note removals take, and buildObservable passes it to
 * SaleRepository.removeOrderGoodsNote.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.RemoveNoteCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

public class RemoveOrderGoodsNoteUseCase extends UseCase<RemoveNoteCondition> {
    private SaleRepository repository;
    private RemoveNoteCondition condition;

    public RemoveOrderGoodsNoteUseCase(SaleRepository repository,
                                       ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(RemoveNoteCondition request) {
        this.condition = request;
    }

    /**
     * The observable comes straight from the repository. It is returned as a raw Observable, so
     * this signature does not fix its element type.
     */
    @Override
    protected Observable buildObservable() {
        return repository.removeOrderGoodsNote(condition);
    }

}
