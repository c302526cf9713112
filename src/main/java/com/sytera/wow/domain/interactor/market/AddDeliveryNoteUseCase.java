/*
 * Submits a delivery note through SaleRepository: readyCondition keeps the AddDeliveryCondition
 * and buildObservable passes it to addDeliveryNote, so the condition has to be set before
 * building.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddDeliveryCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Desc: 交收单UseCase
 */

public class AddDeliveryNoteUseCase extends UseCase<AddDeliveryCondition> {

    private SaleRepository repository;
    private AddDeliveryCondition condition;

    public AddDeliveryNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Public override of the protected base method; the request is stored by reference, replacing
     * any earlier one.
     */
    @Override
    public void readyCondition(AddDeliveryCondition request) {
        this.condition = request;
    }

    @Override
    protected Observable buildObservable() {
        return repository.addDeliveryNote(condition);
    }
}
