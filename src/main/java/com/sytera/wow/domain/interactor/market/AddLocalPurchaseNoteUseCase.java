/*
 * Submits a local purchase note: readyCondition stores the AddLocalPurchaseCondition, and
 * buildObservable forwards it to SaleRepository.addLocalPurchaseNote.
 */
package com.sytera.wow.domain.interactor.market;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.market.AddLocalPurchaseCondition;
import com.sytera.wow.domain.repository.SaleRepository;

import rx.Observable;

/**
 * Description: 当地采购单
 */
public class AddLocalPurchaseNoteUseCase extends UseCase<AddLocalPurchaseCondition> {
    private SaleRepository repository;
    /**
     * Holds one request at a time, by reference; changes made to that object after readyCondition
     * are seen at build time.
     */
    private AddLocalPurchaseCondition condition;

    public AddLocalPurchaseNoteUseCase(SaleRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public void readyCondition(AddLocalPurchaseCondition request) {
        condition = request;
    }

    /**
     * No mapping or validation happens here; the repository decides what is emitted.
     */
    @Override
    protected Observable buildObservable() {
        return repository.addLocalPurchaseNote(condition);
    }
}
